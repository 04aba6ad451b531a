package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a pick in the Dr Account combo to the panel's accountSelected.
 */
final class DrAccountSelectListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    DrAccountSelectListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// Same handler as ServiceProviderSelectListener; the event's source shows which combo fired.
	AssetJournalInvoicePanel.accountSelected(this.panel, event);
    }

}
