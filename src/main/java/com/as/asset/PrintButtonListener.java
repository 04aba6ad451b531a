package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to Print, which the form keeps disabled. Printing is not part of the form.
 */
final class PrintButtonListener implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    PrintButtonListener(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    /**
     * The body is empty, so a click has no effect even if Print were enabled.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
    }

}
