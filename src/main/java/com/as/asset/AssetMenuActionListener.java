/*
 * Handles the asset report's popup menu commands, matching each JMenuItem's action command after
 * trimming it and ignoring case. Every command first requires a selected table row and then acts
 * on the first selected InvoiceRecord: "Add Repair", "Renew Insurance" and "Renew AMC" open the
 * shared RepairTopComponent for the row's account, while "Transfer" opens a centred
 * ChangeLocationDialog for that account.
 */
package com.as.asset;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.as.client.asui.common.DialogUtil;
import com.as.client.asui.common.ScreenUtil;
import com.as.common.messages.InvoiceRecord;

final class AssetMenuActionListener implements ActionListener {

	/**
	 * Package-private so the listener can read owner.table and owner.module; it is set once in the
	 * constructor.
	 */
	AssetDetailReport owner;

	AssetMenuActionListener(AssetDetailReport owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Events from sources other than menu items are ignored, as are menu items without an
		// action command.
		if (event.getSource() instanceof JMenuItem) {
			if (event.getActionCommand() == null) {
				return;
			}
			if (event.getActionCommand().trim().equalsIgnoreCase("Add Repair")) {
				// A negative selected row means nothing is selected, so the user gets a warning
				// and no window opens.
				if (owner.table.getTable().getSelectedRow() < 0) {
					DialogUtil.showWarning(owner.table, "Please Select a row first");
					return;
				}

				// With several rows selected only the first one is used.
				InvoiceRecord invoice = (InvoiceRecord) owner.table.getTable().getSelectedRows().elementAt(0);
				RepairTopComponent invoiceTopComponent = RepairTopComponent.findInstance();
				invoiceTopComponent.setKey("PUR");
				if (invoiceTopComponent == null) {
					invoiceTopComponent = RepairTopComponent.getDefault();
				}

				// Only the account id is handed over; the window is then opened and brought to the
				// front.
				invoiceTopComponent.setLedgerId(invoice.getAccountId());
				invoiceTopComponent.open();
				invoiceTopComponent.requestActive();
			} else if (event.getActionCommand().trim().equalsIgnoreCase("Transfer")) {
				if (owner.table.getTable().getSelectedRow() < 0) {
					DialogUtil.showWarning(owner.table, "Please Select a row first");
					return;
				}

				InvoiceRecord invoice = (InvoiceRecord) owner.table.getTable().getSelectedRows().elementAt(0);
				ChangeLocationDialog transferDialog = new ChangeLocationDialog(owner.module);
				transferDialog.setLedgerId(invoice.getAccountId());
				transferDialog.setTitle("Change Asset Location : ExampleBooks.example");
				// The centred position is computed from the dialog's size, so this runs after the
				// dialog is built and before it is shown.
				transferDialog.setLocation(ScreenUtil.getCenteredLocation(transferDialog.getSize()));
				transferDialog.setVisible(true);
			} else if (event.getActionCommand().trim().equalsIgnoreCase("Renew Insurance")) {
				if (owner.table.getTable().getSelectedRow() < 0) {
					DialogUtil.showWarning(owner.table, "Please Select a row first");
					return;
				}

				InvoiceRecord invoice = (InvoiceRecord) owner.table.getTable().getSelectedRows().elementAt(0);
				// Renew Insurance takes exactly the same steps as Add Repair, differing only in
				// its command label.
				RepairTopComponent invoiceTopComponent = RepairTopComponent.findInstance();
				invoiceTopComponent.setKey("PUR");
				if (invoiceTopComponent == null) {
					invoiceTopComponent = RepairTopComponent.getDefault();
				}
				invoiceTopComponent.setLedgerId(invoice.getAccountId());
				invoiceTopComponent.open();
				invoiceTopComponent.requestActive();
			} else if (event.getActionCommand().trim().equalsIgnoreCase("Renew AMC")) {
				if (owner.table.getTable().getSelectedRow() < 0) {
					DialogUtil.showWarning(owner.table, "Please Select a row first");
					return;
				}

				InvoiceRecord invoice = (InvoiceRecord) owner.table.getTable().getSelectedRows().elementAt(0);
				RepairTopComponent invoiceTopComponent = RepairTopComponent.findInstance();
				invoiceTopComponent.setKey("PUR");
				if (invoiceTopComponent == null) {
					invoiceTopComponent = RepairTopComponent.getDefault();
				}
				invoiceTopComponent.setLedgerId(invoice.getAccountId());
				invoiceTopComponent.open();
				invoiceTopComponent.requestActive();
			}

		}
	}
}
