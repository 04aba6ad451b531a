package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the gross weight field to the panel's grossWeightFocusGained and
 * grossWeightFocusLost.
 */
final class GrossWeightFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    GrossWeightFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.grossWeightFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the field has its own handler, separate from entry, so the value can be acted on
	// once it is typed.
	AssetJournalInvoicePanel.grossWeightFocusLost(this.panel, event);
    }

}
