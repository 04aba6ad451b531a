/*
 * Passes every action event it receives, unchanged, to formActionPerformed of the AssetFormPanel
 * given at construction.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {

    private AssetFormPanel panel = null;

    ForwardingActionListener(AssetFormPanel panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent ase) {
	this.panel.formActionPerformed(ase);
    }

}
