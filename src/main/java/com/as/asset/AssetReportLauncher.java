package com.as.asset;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.ReportFilterStore;
import com.as.common.messages.ReportMessage;

/**
 * Opens the asset module's reports by the names AssetTreeBuilder gives them.
 */
public final class AssetReportLauncher {

	/**
	 * Made on first call to getInstance and then reused; nothing ever replaces it.
	 */
	private static AssetReportLauncher instance;

	public static AssetReportLauncher getInstance() {
		if (instance == null) {
			instance = new AssetReportLauncher();
		}
		return instance;
	}

	/**
	 * Asset_Details asks the server for the JIR_A report of the financial year up to the default
	 * date; the reply opens the Asset Detail Report through ParentWindow. Asset_Location shows the
	 * location frame and Asset_Repair the journal invoice window. Any other name is ignored.
	 */
	public final void openReport(String name) {
		// Names must match exactly, case included, and a null name throws NullPointerException
		// here.
		if (name.equals("Asset_Details")) {
			ReportMessage reportFrame = new ReportMessage();
			// The range runs from the financial year start to the client's default date, not the
			// clock.
			reportFrame.setFromDate(NumberUtil.toSqlDate(AppContext.getInstance().getNumberUtil().getFinancialYearStart()));
			reportFrame.setToDate(NumberUtil.toSqlDate(AppContext.getInstance().getDefaultDate()));
			reportFrame.setReportType("JIR_A");
			// The filter is looked up under the same name the report is opened by.
			reportFrame.setFilter(ReportFilterStore.getInstance().getFilter("Asset_Details"));
			reportFrame.setModuleName("FIN");
			AppContext.getInstance().sendMessage(reportFrame);
		} else if (name.equals("Asset_Location")) {
			// Passing true means the frame is created if missing, so it is never null here.
			LocationFrame locationFrame = new LocationHelper(ParentWindow.getInstance()).getLocationFrame(true);
			// Reloaded before showing, so locations added since it was last open are listed.
			locationFrame.reload();
			locationFrame.setVisible(true);
		} else if (name.equals("Asset_Repair")) {
			RepairTopComponent repairComponent = RepairTopComponent.findInstance();
			repairComponent.open();
			// open alone may leave the window behind others; requestActive brings it forward.
			repairComponent.requestActive();
		}
	}
}
