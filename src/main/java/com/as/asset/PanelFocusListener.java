package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the form's main panel to the panel's panelFocusGained.
 */
final class PanelFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    PanelFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Focus landing on the main panel itself, not on one of its fields, comes here.
	AssetJournalInvoicePanel.panelFocusGained(this.panel, event);
    }

}
