// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.ui;

import java.util.EventObject;

//--------------------------------------------------------------------------
/**
 * An option chosen in a ChoiceComponent, told by its index.
 */
public class ChoiceComponentEvent extends EventObject {

	private final int selectedIndex;

	public ChoiceComponentEvent(Object source, int selectedIndex) {
		super(source);
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
