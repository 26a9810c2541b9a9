// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard;

import java.util.EventObject;

//--------------------------------------------------------------------------
/**
 * Passed to every hook of a bean; its source is the wizard.
 */
public class WizardBeanEvent extends EventObject {

	public WizardBeanEvent(Object source) {
		super(source);
	}
}
