package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the remarks field to the panel's remarksFocusGained and
 * remarksFocusLost.
 */
final class RemarksFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    RemarksFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.remarksFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the remarks field has its own handler, separate from entry.
	AssetJournalInvoicePanel.remarksFocusLost(this.panel, event);
    }

}
