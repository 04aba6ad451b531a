package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the delivery mode field to the panel's deliveryModeFocusGained.
 */
final class DeliveryModeFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    DeliveryModeFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only entry is handled here; leaving the delivery mode field runs no handler.
	AssetJournalInvoicePanel.deliveryModeFocusGained(this.panel, event);
    }

}
