/*
 * Serves as the table model for the asset detail report: it turns a vector of InvoiceRecord rows
 * into 22 read-only columns and asks the server for fresh data. onMessage receives a
 * ReportMessage, stores its date range, builds the panel title and hands the rows to loadRows,
 * which pushes a copy into the table. refreshTable re-sends a "JIR_A" request using those stored
 * dates and the "Asset_Details" filter, and those dates are set only by onMessage. Popup menu
 * commands on selected rows are handled by AssetMenuActionListener, which reads this object's
 * package-private table and module fields directly.
 */
package com.as.asset;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.HsnMaster;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.PopupMenuFactory;
import com.as.client.asui.common.ReportFilterStore;
import com.as.client.asui.common.ReportPanel;
import com.as.client.asui.common.TaxMaster;
import com.as.common.Message;
import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCell;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.border.TitledBorder;

public final class AssetDetailReport implements ReportModel {

    ReportPanel table = null;
    ParentWindow module = null;
    private Date toDate;
    private Date fromDate;
    private NumberUtil formatter;
    private String title;
    /**
     * Current rows shown in the table; getValueAt indexes into this vector by row number, so it
     * must stay in step with what the table holds.
     */
    private Vector rows;
    /**
     * Created together with this report so the listener can reach the table and module fields of
     * this instance.
     */
    private ActionListener actionListener = new AssetMenuActionListener(this);

    public AssetDetailReport(ParentWindow module, ReportPanel tablePanel) {
	this.module = module;
	this.table = tablePanel;
	this.formatter = AppContext.getInstance().getNumberUtil();
	// Registering this object as the report model makes the table call back into getValueAt,
	// getColumnNames and the other model methods.
	this.table.getTable().setReportModel(this);
	// Popup items are keyed by form id 574, the same id AssetTreeBuilder maps to "Asset_Details";
	// their commands go to actionListener.
	PopupMenuFactory.getInstance().addMenuItems(574, this.table.getTable().getPopupMenu(), actionListener);
    }

    private void loadRows(Vector report) {
	// rows is replaced before the null check, so a null report leaves an empty model but never
	// calls setRows, and the table keeps whatever it already holds.
	rows = new Vector();
	InvoiceRecord invoice;
	ArrayList al = new ArrayList();
	try {
	    if (report != null) {
		for (int i = 0; i < report.size(); i++) {
		    invoice = (InvoiceRecord) report.elementAt(i);
		    if (invoice.getDestination() != null) {
			if (!al.contains(invoice.getDestination())) {
			    al.add(invoice.getDestination());
			}
		    }
		}
		// Vector.clone is a shallow copy: the table gets its own list, but the InvoiceRecord
		// objects are shared with the incoming message.
		rows = (Vector) report.clone();
		al.add("All");
		table.getTable().setRows(rows);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    public final boolean showTotalForColumn(int column) {
	// Totals are shown for column 0 (#) and the numeric columns 13 to 16 and 21; for example
	// column 17 (HSN) returns false.
	if (column != 13 && column != 0 && column != 14 && column != 15 && column != 16 && column != 21) {
	    return false;
	}
	return true;
    }

    @Override
    public final String[] getColumnNames() {
	// The 22 names here, the 22 classes in getcolumnClass, the count from getVisibleColumnCount
	// and the cases in getValueAt must all stay in the same order.
	String[] names = { "#", "Created On", "Inv Date", "Invoice No.", "Account", "Provider", "C Days", "Delivery Mode", "G.R.No.",
		"Destination", "Terms", "Remarks", "Pay Terms", "No of Cases", "Tax1 Amt", "Tax2 Amt", "Amount", "HSN", "Tax-1", "Tax-2",
		"Type", "After Tax-1" };
	return names;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
	return false;
    }

    @Override
    public final int getVisibleColumnCount() {
	return 22;
    }

    @Override
    public final Class getcolumnClass(int index) {
	// The index is not range checked, so anything outside 0 to 21 throws
	// ArrayIndexOutOfBoundsException.
	Class classes[] = { SerialNumberCell.class, Date.class, Date.class, String.class, String.class, String.class, Long.class, String.class, String.class,
		String.class, String.class, String.class, String.class, Long.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
		String.class, String.class, String.class, String.class, BigDecimal.class };
	return classes[index];
    }

    @Override
    public final Object getValueAt(int row, int col) {
	// Out-of-range rows and rows whose account id is not positive yield an empty string for every
	// column, including the serial number.
	if (row >= 0 && row < rows.size()) {
	    InvoiceRecord invoice = (InvoiceRecord) rows.elementAt(row);
	    if (invoice.getAccountId() > 0) {
		switch (col) {
		case 0:
		    // Serial numbers are 1-based, so row 0 shows 1.
		    return row + 1;
		case 1:
		    return invoice.getCreatedOn();
		case 2:
		    return invoice.getInvoiceDate();
		case 3:
		    return invoice.getInvoiceNo();
		case 4:
		    return this.module.getLedgerById(invoice.getAccountId()).getName();
		case 5:
		    return this.module.getLedgerById(invoice.getProviderId()).getName();
		case 6:
		    return invoice.getCreditDays();
		case 7:
		    return invoice.getDeliveryMode();
		case 8:
		    return invoice.getGrNo();
		case 9:
		    return invoice.getDestination();
		case 10:
		    return invoice.getTerms();
		case 11:
		    return invoice.getRemarks();
		case 12:
		    return invoice.getPayTerms();
		case 13:
		    return invoice.getNoOfCases();
		case 14:
		    // Tax amounts use the module's decimal-place count from ParentWindow.getCount, while
		    // Amount uses the default AdcNumberFormatter.
		    return formatter.format(this.module.getCount(), invoice.getTax1Amount());
		case 15:
		    return formatter.format(this.module.getCount(), invoice.getTax2Amount());
		case 16:
		    return AdcNumberFormatter.getDefault().setAmount(invoice.getAmount());

		case 17:
		    return HsnMaster.getInstance().getHsnCode(invoice.getHsnId());
		case 18:
		    return TaxMaster.getInstance().getTaxName(invoice.getTax1Id());
		case 19:
		    return TaxMaster.getInstance().getTaxName(invoice.getTax2Id());
		case 20:
		    return invoice.getOldName();
		case 21:
		    // Null values count as zero: amount 1000 and Tax2 amount 180 give 820, and a null
		    // amount with Tax2 amount 180 gives -180.
		    BigDecimal result = NumberUtil.nullToZero(invoice.getAmount()).subtract(NumberUtil.nullToZero(invoice.getTax2Amount()));
		    return AdcNumberFormatter.getDefault().setAmount(result);
		}
	    }
	}
	return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
    }

    @Override
    public final void setTableAttributes() {
	this.table.getTable().setColumnWidth(0, 40, 40);
	this.table.getTable().setColumnRenderer(1, new DateCellRenderer());
	this.table.getTable().setColumnRenderer(2, new DateCellRenderer());
    }

    @Override
    public final void refreshTable() {
	// The filter stored under "Asset_Details" is sent unchanged with the dates last received in
	// onMessage.
	Vector ledgerList = ReportFilterStore.getInstance().getFilter("Asset_Details");
	ReportMessage reportFrame = new ReportMessage();
	reportFrame.setFromDate(NumberUtil.toSqlDate(fromDate));
	reportFrame.setToDate(NumberUtil.toSqlDate(toDate));
	reportFrame.setReportType("JIR_A");
	reportFrame.setFilter(ledgerList);
	reportFrame.setModuleName("FIN");
	// Nothing is returned here; the table changes only when onMessage later receives a
	// ReportMessage.
	AppContext.getInstance().sendMessage(reportFrame);
    }

    @Override
    public final String getReportTitle() {
	return title;
    }

    @Override
    public final void setValueAt(Object value, int row, int col) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getParentName() {
	return this.getClass().getName();
    }

    @Override
    public final void setRowLimit(int limit) {
    }

    @Override
    public final void setLoading(Boolean loadStatus) {
    }

    @Override
    public final ComboBoxModel getComboModel() {
	return null;
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final void onMessage(Message message) {
	// Messages of any other type are ignored.
	if (message instanceof ReportMessage) {
	    ReportMessage frame = (ReportMessage) message;
	    Date fromDate = frame.getFromDate();
	    Date toDate = frame.getToDate();
	    this.fromDate = fromDate;
	    this.toDate = toDate;
	    // The title is kept so getReportTitle returns the same text that the panel border shows.
	    this.title = "Asset Detail list from " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
	    this.table.setBorder(BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION,
		    TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 102)));
	    this.loadRows(frame.getRows());
	}
    }
}
