package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the G.R./vehicle number field to the panel's grVehicleFocusGained.
 */
final class GrVehicleFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    GrVehicleFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only entry is handled here; leaving the G.R./vehicle field runs no handler.
	AssetJournalInvoicePanel.grVehicleFocusGained(this.panel, event);
    }

}
