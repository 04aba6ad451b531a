/*
 * Checks the Asset Detail report against TestClient's server. Invoices are stored straight with
 * the server by store, and the report is opened through TestClient. The report's first table is
 * read as detail rows and its second as a totals row. Each test that needs data stores its own
 * invoice under a fresh number and finds it by that number in column 3 rather than by position,
 * since other invoices may already be listed. Further tests cover Refresh, a range with no
 * invoices, the popup items' need for a selected row, and a message of another module being
 * declined.
 */
package com.as.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.ReportPanel;
import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.StatusMessage;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AssetDetailReportTest {

    @BeforeAll
    static void start() throws Exception {
	TestClient.start();
    }

    @Test
    void theReportShowsEachInvoiceOfTheYearWithItsTotals() {
	// Stored with amount 1180, Tax-1 fixed at 180 and Tax-2 90; the expected list below shows
	// these as 180.00, 90.00 and 1180.00, alongside 1090.00.
	String invoiceNo = store(1L, "1180", "90");
	ReportPanel report = TestClient.openReport();
	JTable rows = TestClient.table(report.getTable(), 0);
	int row = TestClient.rowOf(rows, 3, invoiceNo);
	Date today = AppContext.getInstance().getDefaultDate();

	NumberUtil dates = AppContext.getInstance().getNumberUtil();
	// Both dates are formatted by the same NumberUtil the report uses, so the check holds whatever
	// date pattern it applies.
	assertEquals("Asset Detail list from " + dates.formatDate(dates.getFinancialYearStart()) + " to " + dates.formatDate(today),
		((TitledBorder) report.getBorder()).getTitle());
	// Reads all 22 columns of the found row. Column 0 is the 1-based serial, column 2 the date,
	// and columns 4 to 21 are compared together as one list string.
	Object[] shown = new Object[22];
	for (int col = 0; col < 22; col++) {
	    shown[col] = rows.getValueAt(row, col);
	}
	assertEquals(row + 1, shown[0]);
	assertEquals(today, shown[2]);
	// Stored amounts come back with two decimals, so the 180 given by store shows as 180.00.
	assertEquals("[Office Laptop, TechCare Services, 15, By road, GR-7, Lab, Door delivery, Fan repaired, 30 days, 4,"
		+ " 180.00, 90.00, 1180.00, 8471, IGST 18%, Cess 2%, Computer, 1090.00]",
		java.util.Arrays.asList(shown).subList(4, 22).toString());

	// The second table has one totals row. Its column 0 counts the detail rows, columns 13 to 16
	// and 21 must equal the column sums, and column 3 stays blank.
	JTable totals = TestClient.table(report.getTable(), 1);
	assertEquals(rows.getRowCount(), totals.getValueAt(0, 0));
	for (int col : new int[] {13, 14, 15, 16, 21}) {
	    BigDecimal sum = BigDecimal.ZERO;
	    for (int i = 0; i < rows.getRowCount(); i++) {
		// Cells are parsed back from their shown text. assertEquals then uses BigDecimal.equals,
		// which compares scale as well as value, so each total must carry the same scale as the
		// parsed cells.
		sum = sum.add(NumberUtil.toBigDecimal(String.valueOf(rows.getValueAt(i, col))));
	    }
	    assertEquals(sum, totals.getValueAt(0, col));
	}
	assertEquals("", totals.getValueAt(0, 3));
    }

    @Test
    void refreshShowsAnInvoiceStoredSinceTheReportOpened() {
	// The report is opened before the invoice is stored, so only Refresh can bring the new row in.
	ReportPanel report = TestClient.openReport();
	JTable rows = TestClient.table(report.getTable(), 0);
	int before = rows.getRowCount();
	String invoiceNo = store(2L, "300", "0");

	TestClient.button(report, "Refresh").doClick();

	// Expects exactly one more row in the same table object read before Refresh, so the report
	// must refill that table in place rather than replace it.
	assertEquals(before + 1, rows.getRowCount());
	assertTrue(TestClient.rowOf(rows, 3, invoiceNo) >= 0);
    }

    @Test
    void aRangeWithNoInvoicesOnlySaysSo() {
	ReportMessage request = new ReportMessage();
	request.setReportType("JIR_A");
	// A range chosen to hold no invoices; store gives every invoice the client's default date,
	// which this range is taken to exclude.
	request.setFromDate(java.sql.Date.valueOf("2001-04-01"));
	request.setToDate(java.sql.Date.valueOf("2002-03-31"));
	request.setModuleName("FIN");

	// The text of the dialogs captured by TestClient.dialogs while sending is searched for the
	// no-data notice.
	String said = TestClient.dialogs(() -> AppContext.getInstance().sendMessage(request));

	assertTrue(said.contains("There is no data to Show"), said);
    }

    @Test
    void popupItemsNeedASelectedRowAndOpenTheJournalForItsAsset() {
	String invoiceNo = store(3L, "650", "0");
	ReportPanel report = TestClient.openReport();
	JTable rows = TestClient.table(report.getTable(), 0);
	AssetJournalInvoicePanel journal = RepairTopComponent.getDefault().journalPanel;
	// With no selection, all four items, Transfer included, must only ask for a row.
	for (String item : new String[] {"Add Repair", "Transfer", "Renew Insurance", "Renew AMC"}) {
	    rows.clearSelection();
	    String said = TestClient.dialogs(() -> TestClient.button(report.getTable().getPopupMenu(), item).doClick());
	    assertTrue(said.contains("Please Select a row first"), item + ": " + said);
	}
	// Transfer is left out here. For the other three, the Dr Account combo is cleared first, so
	// the later check proves the item itself selected asset 3, shown as Air Conditioner.
	for (String item : new String[] {"Add Repair", "Renew Insurance", "Renew AMC"}) {
	    journal.drAccountCombo.setSelectedName("");
	    int row = TestClient.rowOf(rows, 3, invoiceNo);
	    rows.setRowSelectionInterval(row, row);
	    TestClient.button(report.getTable().getPopupMenu(), item).doClick();
	    assertTrue(RepairTopComponent.getDefault().isOpened(), item);
	    assertEquals("Air Conditioner", journal.drAccountCombo.getSelectedName(), item);
	}
    }

    @Test
    void messagesOfAnotherModuleAreLeftToOtherHandlers() {
	// A status for module FIN is not this handler's, so handleMessage must return false and leave
	// it to other handlers.
	assertFalse(ParentWindow.getInstance().handleMessage(new StatusMessage("FIN", 239)));
    }

    /**
     * Stores an invoice of today for the asset, with Tax-1 IGST 18% and Tax-2 Cess 2%, and gives
     * its number.
     */
    private static String store(long assetId, String amount, String tax2Amount) {
	InvoiceRecord invoice = new InvoiceRecord();
	// System.nanoTime makes the numbers differ between calls, so rowOf finds only this invoice.
	invoice.setInvoiceNo("R-" + System.nanoTime());
	invoice.setDate(NumberUtil.toSqlDate(AppContext.getInstance().getDefaultDate()));
	invoice.setInvoiceDate(invoice.getDate());
	invoice.setDrAccountId(assetId);
	invoice.setServiceProviderId(12L);
	invoice.setCreditDays(15);
	invoice.setDeliveryMode("By road");
	invoice.setGrVehicleNo("GR-7");
	invoice.setDestination("Lab");
	invoice.setDeliveryTerms("Door delivery");
	invoice.setRemarks("Fan repaired");
	invoice.setPaymentTerms("30 days");
	invoice.setNoOfCases("4");
	invoice.setAmount(new BigDecimal(amount));
	invoice.setTax1Amount(new BigDecimal("180"));
	invoice.setTax2Amount(new BigDecimal(tax2Amount));
	invoice.setTax2Code(101L);
	invoice.setTax1Code(102L);
	invoice.setItems(new Vector());
	// Goes straight to the test server, not through the journal form.
	TestClient.server.handle(invoice);
	return invoice.getInvoiceNo();
    }
}
