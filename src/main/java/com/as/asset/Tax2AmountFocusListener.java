package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the Tax-2 amount field to the panel's tax2AmountFocusGained and
 * tax2AmountFocusLost.
 */
final class Tax2AmountFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    Tax2AmountFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.tax2AmountFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the Tax-2 amount field has its own handler, separate from entry, so the typed value
	// can be acted on.
	AssetJournalInvoicePanel.tax2AmountFocusLost(this.panel, event);
    }

}
