package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the invoice number field to the panel's invoiceNoFocusGained.
 */
final class InvoiceNoFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    InvoiceNoFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only focus gained is handled; leaving the invoice number field triggers nothing.
	AssetJournalInvoicePanel.invoiceNoFocusGained(this.panel, event);
    }

}
