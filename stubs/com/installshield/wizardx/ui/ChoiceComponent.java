// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizardx.ui;

import java.awt.List;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//--------------------------------------------------------------------------
/**
 * A list of options to choose from, in the window or on the console.
 */
public class ChoiceComponent extends List {

	private String[] options = new String[0];

	//--------------------------------------------------------------------------
	/**
	 * Lists these options; null lists none.
	 */
	public void setOptions(String[] options) {
		this.options = options == null ? new String[0] : options;
		removeAll();
		for (String option : this.options)
			add(option);
	}

	public void setMultipleSelection(boolean multiple) {
		setMultipleMode(multiple);
	}

	//--------------------------------------------------------------------------
	/**
	 * Accepted; this stand-in shows every type as a list.
	 */
	public void setComponentType(int type) {
	}

	public void addChoiceComponentListener(ChoiceComponentListener listener) {
		addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED)
				listener.choiceComponentStateChanged(new ChoiceComponentEvent(this, getSelectedIndex()));
		});
	}

	//--------------------------------------------------------------------------
	/**
	 * Nothing to build: the list is live from the start.
	 */
	public void createComponentUI() {
	}

	//--------------------------------------------------------------------------
	/**
	 * Prints the options numbered from 1 and chooses the one whose number is typed.
	 */
	public void consoleInteraction() {
		for (int i = 0; i < options.length; i++)
			System.out.println((i + 1) + ". " + options[i]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while (options.length > 0) {
				System.out.print("Type a number from 1 to " + options.length + ": ");
				if ((line = in.readLine()) == null)
					return;
				int index = line.trim().matches("\\d{1,9}") ? Integer.parseInt(line.trim()) - 1 : -1;
				if (index >= 0 && index < options.length) {
					select(index);
					processItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, options[index], ItemEvent.SELECTED));
					return;
				}
			}
		} catch (IOException e) {
		}
	}
}
