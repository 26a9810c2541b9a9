// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.awt;

import java.awt.GridBagLayout;

//--------------------------------------------------------------------------
/**
 * Lays components out one under the other, as their ColumnConstraints place them. The number
 * the beans pass is accepted; this stand-in lays out every column alike.
 */
public class ColumnLayout extends GridBagLayout {

	public ColumnLayout() {
	}

	public ColumnLayout(int columns) {
	}
}
