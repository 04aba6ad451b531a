package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the round-off field to the panel's roundOffFocusGained and
 * roundOffFocusLost.
 */
final class RoundOffFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    RoundOffFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	AssetJournalInvoicePanel.roundOffFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	// Leaving the round-off field has its own handler, separate from entry, so the value can be
	// acted on once typed.
	AssetJournalInvoicePanel.roundOffFocusLost(this.panel, event);
    }

}
