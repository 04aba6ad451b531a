package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Ticking Cash selects the "Cash" ledger as service provider; unticking clears it.
 */
final class CashCheckListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    CashCheckListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// The source must be an AbstractButton or the cast throws; the ledger name must be exactly
	// "Cash".
	this.panel.serviceProviderCombo.setSelectedName(((AbstractButton) event.getSource()).isSelected() ? "Cash" : "");
    }

}
