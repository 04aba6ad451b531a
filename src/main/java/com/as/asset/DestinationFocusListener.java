package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the destination field to the panel's destinationFocusGained.
 */
final class DestinationFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    DestinationFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only entry is handled here; leaving the destination field runs no handler.
	AssetJournalInvoicePanel.destinationFocusGained(this.panel, event);
    }

}
