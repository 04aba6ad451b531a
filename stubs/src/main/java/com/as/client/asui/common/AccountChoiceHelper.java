// Stand-in for the accounting client's check of a chosen ledger.
package com.as.client.asui.common;

/**
 * Checks that a combo holds a known ledger.
 */
public final class AccountChoiceHelper {

	/**
	 * True when the selected name is a known ledger. Else it warns, naming what was to be chosen.
	 */
	public static boolean isValidSelection(LookupCombo combo, String what) {
		if (AppContext.getInstance().getAccountsByName().containsKey(combo.getSelectedName())) {
			return true;
		}
		DialogUtil.showWarning(combo, "Select a valid " + what);
		return false;
	}
}
