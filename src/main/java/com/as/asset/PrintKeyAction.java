package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicks Print on Ctrl+P. The form keeps Print disabled, so the click does nothing.
 */
final class PrintKeyAction implements ActionListener {

    private AssetJournalInvoicePanel panel = null;

    PrintKeyAction(AssetJournalInvoicePanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
	// doClick on a disabled button fires no action, so Ctrl+P has no effect.
	this.panel.printButton.doClick();
    }

}
