package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the payment terms field to the panel's paymentTermsFocusGained.
 */
final class PaymentTermsFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    PaymentTermsFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only entry is handled here; leaving the payment terms field runs no handler.
	AssetJournalInvoicePanel.paymentTermsFocusGained(this.panel, event);
    }

}
