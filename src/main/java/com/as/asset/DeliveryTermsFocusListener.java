package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the delivery terms field to the panel's deliveryTermsFocusGained.
 */
final class DeliveryTermsFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    DeliveryTermsFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only entry is handled here; leaving the delivery terms field runs no handler.
	AssetJournalInvoicePanel.deliveryTermsFocusGained(this.panel, event);
    }

}
