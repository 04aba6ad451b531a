package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the Tax-1 amount field to the panel's tax1AmountFocusGained and
 * tax1AmountFocusLost.
 */
final class Tax1AmountFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    Tax1AmountFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.tax1AmountFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the Tax-1 amount field has its own handler, separate from entry, so the typed value
	// can be acted on.
	AssetJournalInvoicePanel.tax1AmountFocusLost(this.panel, event);
    }

}
