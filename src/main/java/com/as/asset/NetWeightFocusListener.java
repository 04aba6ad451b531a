package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the net weight field to the panel's netWeightFocusGained and
 * netWeightFocusLost.
 */
final class NetWeightFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    NetWeightFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.netWeightFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the field has its own handler, separate from entry, so the value can be acted on
	// once it is typed.
	AssetJournalInvoicePanel.netWeightFocusLost(this.panel, event);
    }

}
