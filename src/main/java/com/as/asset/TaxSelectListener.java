package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Computes the taxes again when a tax is picked in either tax combo.
 */
final class TaxSelectListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    TaxSelectListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// Both tax combos call only updateTax1Amount; no other update is made here.
	this.panel.updateTax1Amount();
    }

}
