/*
 * Keyboard counterpart of CancelButtonListener: the keystroke's event, not a button's, goes to the
 * same static cancel handler on the panel.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands Ctrl+W to the panel's cancelActionPerformed.
 */
final class CancelKeyAction implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    CancelKeyAction(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	AssetJournalInvoicePanel.cancelActionPerformed(this.panel, event);
    }

}
