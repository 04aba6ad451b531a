/*
 * Holds no logic of its own; each click goes, with its event, to the panel this listener was built
 * with.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a click on Attach to the panel's verifyInvoiceAmountSet.
 */
final class AttachButtonListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    AttachButtonListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// The panel method is static, so the panel is passed in explicitly along with the event.
	AssetJournalInvoicePanel.verifyInvoiceAmountSet(this.panel, event);
    }

}
