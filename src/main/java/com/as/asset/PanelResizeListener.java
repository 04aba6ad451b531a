package com.as.asset;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hands the showing of the form's main panel to the panel's panelComponentShown.
 */
final class PanelResizeListener extends ComponentAdapter {

    private AssetJournalInvoicePanel panel = null;

    PanelResizeListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
	// Only componentShown is handled; resize, move and hide events do nothing here.
	AssetJournalInvoicePanel.panelComponentShown(this.panel, event);
    }

}
