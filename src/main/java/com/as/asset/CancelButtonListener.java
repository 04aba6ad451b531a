/*
 * Shares its handler with CancelKeyAction, so a click on Cancel and the Ctrl+W keystroke reach the
 * same panel method, each with its own event.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a click on Cancel to the panel's cancelActionPerformed.
 */
final class CancelButtonListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    CancelButtonListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	AssetJournalInvoicePanel.cancelActionPerformed(this.panel, event);
    }

}
