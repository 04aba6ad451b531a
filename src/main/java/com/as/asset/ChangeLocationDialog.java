/*
 * Shows an asset's name beside a combo of the client's location names. setLedgerId fills the label
 * and stores the ledger id; until it is called, the label is empty and OK would send ledger id 0.
 * Both buttons are wired through ForwardingActionListener to formActionPerformed. On OK it sends
 * one LocationMessage for module ASTM, and on either button it disposes the dialog.
 */
package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.LocationMessage;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Moves one asset to another location. OK sends the move and closes; Cancel only closes.
 */
final class ChangeLocationDialog extends JDialog implements AssetFormPanel {

	private ParentWindow module;
	private long ledgerId;
	JLabel assetLabel = new JLabel();
	/**
	 * The combo's items are taken once, from a snapshot array at construction, so locations
	 * created later do not appear in a dialog that already exists.
	 */
	JComboBox locationCombo = new JComboBox(AppContext.getInstance().getLocations().keySet().toArray());
	JButton okButton = new JButton("OK");
	JButton cancelButton = new JButton("Cancel");

	ChangeLocationDialog(ParentWindow module) {
		super(AppContext.getInstance().getMainFrame());
		this.module = module;
		okButton.addActionListener(new ForwardingActionListener(this));
		cancelButton.addActionListener(new ForwardingActionListener(this));
		JPanel fields = new JPanel(new GridLayout(2, 2, 8, 8));
		fields.add(new JLabel("Asset"));
		fields.add(assetLabel);
		fields.add(new JLabel("New Location"));
		fields.add(locationCombo);
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);
		// add without a constraint puts the fields in the centre of the content pane's
		// BorderLayout, above the buttons placed south.
		add(fields);
		add(buttons, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Shows the asset ledger that is to move.
	 */
	final void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
		assetLabel.setText(module.getLedgerById(ledgerId).getName());
	}

	@Override
	public final void formActionPerformed(ActionEvent event) {
		// Cancel skips this block and only disposes, so nothing is sent.
		if (event.getSource() == okButton) {
			LocationMessage location = new LocationMessage();
			location.setLocationName((String) locationCombo.getSelectedItem());
			location.setLedgerId(ledgerId);
			location.setModuleName("ASTM");
			AppContext.getInstance().sendMessage(location);
		}
		dispose();
	}
}
