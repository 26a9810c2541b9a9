// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.ui;

import java.util.EventListener;

//--------------------------------------------------------------------------
/**
 * Hears of each option chosen in a ChoiceComponent.
 */
public interface ChoiceComponentListener extends EventListener {

	void choiceComponentStateChanged(ChoiceComponentEvent event);
}
