// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBean;

import java.awt.Container;
import java.awt.Panel;

//--------------------------------------------------------------------------
/**
 * A wizard panel: the bean's components go into its content pane, which the wizard shows.
 */
public class ExtendedWizardPanel extends WizardBean {

	private final Panel contentPane = new Panel();

	//--------------------------------------------------------------------------
	/**
	 * Accepted; this stand-in shows no descriptions.
	 */
	public void setDescription(String description) {
	}

	public Container getContentPane() {
		return contentPane;
	}
}
