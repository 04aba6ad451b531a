// Stand-in for the accounting client's message dialogs.
package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows messages and questions in dialogs. When the test run sets asui.dialogs.print, it prints
 * them instead and every question is answered 0 (yes), so no modal dialog blocks a test.
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	public static void showInfo(Component parent, String message) {
		show(parent, message, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showError(Component parent, String message) {
		show(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showWarning(Component parent, String message) {
		show(parent, message, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	public static void showMessage(Component parent, String message) {
		show(parent, message, "Message", JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Asks a yes or no question: 0 is yes.
	 */
	public static int showConfirm(Component parent, String message, String title) {
		return printed(message, title) ? 0 : JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
	}

	public static int confirm(Component parent, String message, String title) {
		return showConfirm(parent, message, title);
	}

	private static void show(Component parent, String message, String title, int type) {
		if (!printed(message, title)) {
			JOptionPane.showMessageDialog(parent, message, title, type);
		}
	}

	/**
	 * Prints the message when the test run asks for it, and tells whether it did.
	 */
	private static boolean printed(String message, String title) {
		if (Boolean.getBoolean("asui.dialogs.print")) {
			System.out.println(title + ": " + message);
			return true;
		}
		return false;
	}
}
