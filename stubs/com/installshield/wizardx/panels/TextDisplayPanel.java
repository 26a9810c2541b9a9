// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizardx.ui.LabelComponent;

//--------------------------------------------------------------------------
/**
 * A panel that shows a text, or prints it on the console.
 */
public class TextDisplayPanel extends ExtendedWizardPanel {

	private final LabelComponent label = new LabelComponent();
	private String text = "";

	public TextDisplayPanel() {
		getContentPane().add(label);
	}

	public void setText(String text) {
		this.text = text;
		label.setText(text);
	}

	public void consoleInteraction(WizardBeanEvent event) {
		System.out.println(text);
	}
}
