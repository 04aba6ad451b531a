package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a pick in the Service Provider combo to the panel's accountSelected.
 */
final class ServiceProviderSelectListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    ServiceProviderSelectListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// Same handler as DrAccountSelectListener; the event's source shows which combo fired.
	AssetJournalInvoicePanel.accountSelected(this.panel, event);
    }

}
