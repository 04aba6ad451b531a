/*
 * Keyboard counterpart of SubmitButtonListener: the keystroke's event goes to the same static
 * submit handler on the panel it was built with.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands Ctrl+S to the panel's submitActionPerformed.
 */
final class SubmitKeyAction implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    SubmitKeyAction(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	AssetJournalInvoicePanel.submitActionPerformed(this.panel, event);
    }

}
