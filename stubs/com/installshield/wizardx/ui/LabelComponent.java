// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.ui;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

//--------------------------------------------------------------------------
/**
 * A text shown as a label a line; \n starts a new line.
 */
public class LabelComponent extends Panel {

	public LabelComponent() {
		this("");
	}

	public LabelComponent(String text) {
		super(new GridLayout(0, 1));
		setText(text);
	}

	public void setText(String text) {
		removeAll();
		for (String line : text.split("\n"))
			add(new Label(line));
		revalidate();
	}

	//--------------------------------------------------------------------------
	/**
	 * Nothing to build: the labels are made by setText.
	 */
	public void createComponentUI() {
	}
}
