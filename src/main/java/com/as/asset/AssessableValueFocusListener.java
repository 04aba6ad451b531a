package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained and lost on the assessable value field to the panel's
 * assessableValueFocusGained and assessableValueFocusLost.
 */
final class AssessableValueFocusListener extends FocusAdapter {

    /**
     * Held for both handlers; a null panel is handed on unchanged to the static handlers.
     */
    private AssetJournalInvoicePanel panel = null;

    AssessableValueFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Entry and exit are handled separately, so each of the two handlers sees only its own event.
	AssetJournalInvoicePanel.assessableValueFocusGained(this.panel, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
	AssetJournalInvoicePanel.assessableValueFocusLost(this.panel, event);
    }

}
