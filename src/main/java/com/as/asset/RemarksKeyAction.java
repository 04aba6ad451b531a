/*
 * Ignores the event and reaches into the panel's narrationField directly.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves focus to the remarks field on Ctrl+R.
 */
final class RemarksKeyAction implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    RemarksKeyAction(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// requestFocus only asks for focus; Swing may refuse it if the field is not showing or cannot
	// take focus.
	this.panel.narrationField.requestFocus();
    }

}
