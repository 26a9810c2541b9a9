// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.ui;

import com.installshield.wizard.service.file.FileService;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.TextListener;

//--------------------------------------------------------------------------
/**
 * A labelled field for a directory name. Its listeners hear of the field: Enter, each change
 * of its text and its focus.
 */
public class DirectoryInputComponent extends Panel {

	private final Label label = new Label();
	private final TextField field = new TextField(50);

	public DirectoryInputComponent() {
		super(new GridLayout(0, 1));
		add(label);
		add(field);
	}

	public void addActionListener(ActionListener listener) {
		field.addActionListener(listener);
	}

	public void addTextListener(TextListener listener) {
		field.addTextListener(listener);
	}

	public void addFocusListener(FocusListener listener) {
		field.addFocusListener(listener);
	}

	public void setLabel(String text) {
		label.setText(text);
		revalidate();
	}

	//--------------------------------------------------------------------------
	/**
	 * Accepted; this stand-in has no browse button, the part that would use it.
	 */
	public void setFileService(FileService fileService) {
	}

	//--------------------------------------------------------------------------
	/**
	 * Nothing to build: the field is live from the start.
	 */
	public void createComponentUI() {
	}

	public String getDirectoryName() {
		return field.getText();
	}
}
