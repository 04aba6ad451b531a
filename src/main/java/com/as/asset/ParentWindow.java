/*
 * Single module handler for the asset module: it filters incoming messages by module name, reacts
 * to location status codes and asset report replies, and creates the AssetDetailReport model for
 * report panels. Report replies of type "JIR_A" open a panel typed "Asset Detail Report", and
 * createReportPanel matches that same name to build the model. Ledger lookups and the
 * decimal-place count come from the shared AppContext.
 */
package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DialogUtil;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReportPanel;
import com.as.common.Message;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.StatusMessage;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.UiFiles.ReportModel;

public final class ParentWindow implements ModuleHandler {

	private static ParentWindow instance;
	/**
	 * Supplies the location frame that status messages reload.
	 */
	private LocationHelper helper = new LocationHelper(this);
	private AppContext client = AppContext.getInstance();

	private ParentWindow() {
	}
	
	public static ParentWindow getInstance() {
		if (instance == null) {
			instance = new ParentWindow();
		}
		return instance;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// Returning false leaves the message for other handlers; status and report messages whose
		// module name is "ASTM" are claimed with true.
		if (!message.getModuleName().equals("ASTM")) {
			return false;
		} else if (message instanceof StatusMessage) {
			final StatusMessage frame = (StatusMessage) message;
			// Code 239 shows a success dialog and 240 an error; both reload the location frame,
			// and any other code is claimed with no action.
			if (frame.getStatusCode() == 239L) {
				DialogUtil.showInfo(AppContext.getInstance().getMainFrame(), "Location Successfully Created");
				LocationFrame locationFrame = helper.getLocationFrame(true);
				locationFrame.reload();
			} else if (frame.getStatusCode() == 240L) {
				DialogUtil.showError(AppContext.getInstance().getMainFrame(), "Location Failed");
				LocationFrame locationFrame = helper.getLocationFrame(true);
				locationFrame.reload();
			}
			return true;
		} else if (message instanceof ReportMessage ) {
			ReportMessage reportFrame = (ReportMessage) message;
			AsuiReportPanelTopComponent reportView;

			if(reportFrame.getReportType()!= null && reportFrame.getReportType().equals("JIR_A") ) {
				String asset_report = "Asset Detail Report";
				// A null or empty row list shows a notice instead of opening an empty report.
				if(reportFrame.getRows()!= null && !reportFrame.getRows().isEmpty()) {
					// An existing panel is reused; otherwise a new one is created with the report
					// type that createReportPanel recognises.
					reportView = (AsuiReportPanelTopComponent) client.findReportComponent(asset_report);	
					if (reportView == null) {
						reportView = new AsuiReportPanelTopComponent();
						reportView.setReportType("Asset Detail Report");
					}
					reportView.open();
					reportView.setResponse(reportFrame);
					reportView.requestActive();
					reportView.setVisible(true);
				}
				else {
					DialogUtil.showMessage(AppContext.getInstance().getMainFrame(), "There is no data to Show");
				}
			}
			// Any ReportMessage is claimed, even when its type is not "JIR_A" and nothing is
			// shown.
			return true;
		}
		return false;
	}

	@Override
	public final Object getItem(String ledgerId, int index) {
		return null;
	}

	@Override
	public final Object getItem(Long ledgerId, int index) {
		return null;
	}

	@Override
	public final ReportModel createReportPanel(String name, ReportPanel reportPanel) {
		// The name is trimmed before matching; any other name returns null.
		if (name.trim().equals("Asset Detail Report")) {
			reportPanel.getTopComponent().setName("Asset Detail Report");
			reportPanel.getTopComponent().setToolTipText("This is Asset Detail Report");
			return new AssetDetailReport(getInstance(), reportPanel);
		}
		return null;
	}

	@Override
	public final AccountRecord getLedgerById(long ledgerId) {
		// The long id is boxed to a Long key for the lookup in the shared ledger map.
		return (AccountRecord) client.getLedgerMap().get(ledgerId);
	}

	@Override
	public final int getCount() {
		// AssetDetailReport uses this as the decimal-place count when formatting tax amounts.
		return client.getDecimalPlaces();
	}
}
