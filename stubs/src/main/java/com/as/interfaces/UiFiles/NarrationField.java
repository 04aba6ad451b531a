// Stand-in for the accounting client's remarks field.
package com.as.interfaces.UiFiles;

import java.util.Vector;

import javax.swing.JTextField;

/**
 * A text field that holds the client's narrations.
 */
public class NarrationField extends JTextField {

	private Vector narrations;

	public NarrationField(Vector narrations) {
		this.narrations = narrations;
	}

	public void setNarrations(Vector narrations) {
		this.narrations = narrations;
	}
}
