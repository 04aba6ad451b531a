package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the amount field to the panel's amountFocusGained and
 * amountFocusLost.
 */
final class AmountFocusListener extends FocusAdapter {

    /**
     * The panel's handlers are static and take the panel as their first argument, so this field
     * picks which form is updated.
     */
    private AssetJournalInvoicePanel panel = null;

    AmountFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Gained and lost go to separate handlers, so the field can act on entry and again on leaving.
	AssetJournalInvoicePanel.amountFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	AssetJournalInvoicePanel.amountFocusLost(this.panel, event);
    }

}
