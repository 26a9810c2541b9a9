// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//--------------------------------------------------------------------------
/**
 * A modal dialog with a message and a button per label; any button, or closing it, ends it.
 * show() returns once it has ended.
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Frame parent, String message, String title, String[] buttons) {
		super(parent, title, true);
		add(new Label(message), BorderLayout.CENTER);
		Panel row = new Panel(new FlowLayout());
		for (String text : buttons) {
			Button button = new Button(text);
			button.addActionListener(e -> dispose());
			row.add(button);
		}
		add(row, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(null);
	}
}
