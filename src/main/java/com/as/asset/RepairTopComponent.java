/*
 * Window-system component that hosts an AssetJournalInvoicePanel in a scroll pane and reacts to
 * ledger, voucher and attachment events by updating that panel. One instance is created lazily by
 * getDefault, and findInstance prefers the component the window manager knows under
 * "JournalInvoiceTopComponent", falling back to getDefault. While open it is registered in
 * AppContext as "JInvoice"; closing clears the form and removes that registration.
 */
package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DialogUtil;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.DeleteNotice;
import com.as.common.messages.VoucherResponse;
import com.as.common.messages.InvoiceRecord;
import com.as.interfaces.AttachmentListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.ResponseListener;
import com.as.interfaces.VoucherListener;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class RepairTopComponent extends TopComponent implements LedgerListener,VoucherListener,AttachmentListener,ResponseListener {

	/**
	 * Shared instance; getDefault and findInstance are synchronized on the class, so at most one
	 * is built through them.
	 */
	private static RepairTopComponent instance;
	AssetJournalInvoicePanel journalPanel;
	private JScrollPane scrollPane;

	private RepairTopComponent() {
		scrollPane = new JScrollPane();

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The scroll pane fills the component in both directions, starting at 400 by 300 and free
		// to grow.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
		this.journalPanel = new AssetJournalInvoicePanel(ParentWindow.getInstance(),this);
		scrollPane.setViewportView(journalPanel);
		setName("Journal Invoice");
		setToolTipText("This is a JournalInvoice window");
	}

	public static synchronized RepairTopComponent getDefault() {
		if (instance == null) {
			instance = new RepairTopComponent();
		}
		return instance;
	}

	public static synchronized RepairTopComponent findInstance() {
		// The id looked up matches preferredID, so a component the window system already holds
		// under that id is found here.
		TopComponent win = WindowManager.getDefault().findTopComponent("JournalInvoiceTopComponent");
		if (win == null) {
			ErrorManager.getDefault().log(ErrorManager.WARNING,
					"Cannot find JournalInvoice component. It will not be located properly in the window system.");
			return getDefault();
		}
		// A component with that id but of another class is not used; a warning is logged and the
		// shared instance is returned.
		if (win instanceof RepairTopComponent) {
			return (RepairTopComponent) win;
		}
		ErrorManager.getDefault().log(ErrorManager.WARNING,
				"There seem to be multiple components with the 'JournalInvoiceTopComponent' ID. That is a potential source of errors and unexpected behavior.");
		return getDefault();
	}

	public int getPersistenceType() {
		// The window system never persists this component across sessions.
		return TopComponent.PERSISTENCE_NEVER;
	}

	public void componentOpened() {
		journalPanel.refreshAccounts();
		AppContext.getInstance().registerComponent("JInvoice", this);
	}

	public void componentClosed() {
		// Closing clears the form and the account combos so the next open starts blank.
		journalPanel.clearForm();
		journalPanel.resetAccountCombos();
		AppContext.getInstance().unregisterComponent("JInvoice");
	}

	public Object writeReplace() {
		// Serialization writes a RepairResolvableHelper in place of this component.
		return new RepairResolvableHelper();
	}

	protected String preferredID() {
		return "JournalInvoiceTopComponent";
	}

	@Override
	public void updateLedgerList(AccountRecord ledger) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void clientvouchercreatedrecieved(VoucherResponse frame) {
		// Ids 442 and 444 are failures that re-enable submit so the user can retry; 443 shows the
		// voucher number, then clears the form and reloads accounts; other ids are ignored.
		if (frame.getResponse_id() == 442) {
			DialogUtil.showError(this, "Voucher creation failed.");
			journalPanel.setSubmitEnabled(true);
		} else if (frame.getResponse_id() == 444) {
			DialogUtil.showError(this, "Due to duplicate Invoice number voucher creation failed.");
			journalPanel.setSubmitEnabled(true);
		} else if (frame.getResponse_id() == 443) {
			DialogUtil.showInfo(this, "Voucher no : " + frame.getVoucherNo() + "\n Voucher entered successfully");
			journalPanel.clearForm();
			journalPanel.refreshAccounts();
		}
	}

	@Override
	public void clientvoucherupdaterecieved(VoucherResponse response) {
		// Only the client that sent the update clears its form; the refresh is queued on the event
		// thread and any exception from scheduling it is discarded.
		if (response.isOriginalClient()) {
			journalPanel.clearForm();
			try {
				SwingUtilities.invokeLater(new RepairRefreshTask(this));
			} catch (Exception ex) {
			}
		}

	}

	@Override
	public void clientledgercreatedreceived(AccountRecord frame) {
		journalPanel.refreshAccounts();
	}

	@Override
	public void setKey(String key) {
	}

	@Override
	public void clientledgerupdatedreceived(AccountRecord ledger, String oldName) {
		journalPanel.refreshAccounts();
	}

	@Override
	public void setUKey(String key) {
	}

	@Override
	public void clientdeleteupdatereceived(DeleteNotice frame) {
		journalPanel.refreshAccounts();
	}

	@Override
	public void setAttchedData(Vector data) {
		journalPanel.setItems(data);
	}

	@Override
	public void setResponse(VoucherResponse response) {
		// Replies meant for other clients are ignored.
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 542) {
				DialogUtil.showError(AppContext.getInstance().getMainFrame(), "Journal modify failed");
			} else if (response.getResponse_id() == 543) {
				int decision = DialogUtil.showConfirm(this, "Journal invoice modify Sucess \n Do you want to close this Form ", "Success");
				// A confirm result of 0 closes the window and re-enables submit; any other answer
				// leaves the form open.
				if (decision == 0) {
					this.close();
					journalPanel.setSubmitEnabled(true);
				}

			} else {

				// Unrecognised ids show a warning with the code, e.g. id 600 gives "Error code
				// :600" and a newline, followed by the fail message when one is present.
				String message = "Error code :" + response.getResponse_id() + "\n";
				if (response.getFailMessage() != null) {
					message += response.getFailMessage();
				}
				DialogUtil.showWarning(AppContext.getInstance().getMainFrame(), message);


			}
		}
	}

	@Override
	public void setResponse(InvoiceRecord response) {
		journalPanel.loadInvoice(response);
	}

	/**
	 * Selects that ledger in the Dr Account combo.
	 */
	public void setLedgerId(long ledgerId) {
		// The id is resolved through AppContext's accounts-by-id map, and the combo is then
		// selected by ledger name rather than by id.
		journalPanel.drAccountCombo.setSelectedName(((AccountRecord) AppContext.getInstance().getAccountsById().get(ledgerId)).getLedgerName());
	}
}
