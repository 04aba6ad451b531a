package com.as.asset;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands focus gained on the number of cases field to the panel's noOfCasesFocusGained.
 */
final class NoOfCasesFocusListener extends FocusAdapter {

    private AssetJournalInvoicePanel panel = null;

    NoOfCasesFocusListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
	// Only focus gained is handled; leaving the number of cases field triggers nothing.
	AssetJournalInvoicePanel.noOfCasesFocusGained(this.panel, event);
    }

}
