// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.awt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

//--------------------------------------------------------------------------
/**
 * Places a component of a ColumnLayout on a row of its own, as wide as the column. The two
 * numbers the beans pass are accepted; this stand-in places every component alike.
 */
public class ColumnConstraints extends GridBagConstraints {

	public ColumnConstraints(int alignment, int fill) {
		gridx = 0;
		weightx = 1;
		this.fill = HORIZONTAL;
		anchor = WEST;
		insets = new Insets(2, 4, 2, 4);
	}
}
