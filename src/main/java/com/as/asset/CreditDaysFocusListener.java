package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the credit days field to the panel's creditDaysFocusGained.
 */
final class CreditDaysFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    CreditDaysFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only focus gained is handled; leaving the credit days field triggers nothing.
	AssetJournalInvoicePanel.creditDaysFocusGained(this.panel, event);
    }

}
