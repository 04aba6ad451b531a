/*
 * Shares its handler with SubmitKeyAction, so a click on Submit and the Ctrl+S keystroke reach the
 * same static panel method, each with its own event.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a click on Submit to the panel's submitActionPerformed.
 */
final class SubmitButtonListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    SubmitButtonListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	AssetJournalInvoicePanel.submitActionPerformed(this.panel, event);
    }

}
