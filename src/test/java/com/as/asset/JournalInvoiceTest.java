/*
 * Drives the journal invoice panel of the repair window through the Swing calls a user triggers,
 * then reads back what the shared server stored. Each test starts from a cleared panel and fills a
 * valid invoice with fill. It then changes one thing and clicks submit inside TestClient.dialogs,
 * which returns the dialog text printed meanwhile. The server is started once and keeps every
 * invoice across tests, so each invoice gets a fresh number, and stored finds it by that number or
 * gives null when nothing was saved.
 */
package com.as.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.ReportMessage;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JournalInvoiceTest {

    /**
     * Counts invoices filled in this run; together with the clock reading it keeps invoice numbers
     * apart.
     */
    private static int invoiceCount;
    private AssetJournalInvoicePanel panel;

    @BeforeAll
    static void start() throws Exception {
	TestClient.start();
    }

    /**
     * Opens Repair Details from the tree, as the user does, on a new invoice.
     */
    @BeforeEach
    void openRepairDetails() {
	TestClient.select(575);
	panel = RepairTopComponent.getDefault().journalPanel;
	// The panel is shared by every test, so it is cleared before each one.
	panel.clearForm();
    }

    @Test
    void submitStoresTheInvoiceWithCrossedTaxesAndSignedType5Tax() {
	String invoiceNo = fill("TechCare Services", "1000");
	pickTax(panel.tax1Combo, "IGST 18%");
	pickTax(panel.tax2Combo, "TDS 2%");
	assertEquals(24L, panel.tax1Ref);
	assertEquals(21L, panel.tax2Ref);

	String said = TestClient.dialogs(() -> panel.submitButton.doClick());

	assertTrue(said.contains("Voucher entered successfully"), said);
	// A successful submit clears the invoice number and both tax codes, ready for the next
	// invoice.
	assertEquals("", panel.invoiceNoField.getText());
	assertEquals(0L, panel.tax1Code);
	assertEquals(0L, panel.tax2Code);
	InvoiceRecord stored = stored(invoiceNo);
	// Tax1 is 18% of 1000, 180.00. Tax2 is 2% of 1180 taken as negative, -23.60. So the invoice is
	// 1000 + 180 - 23.60 = 1156.40.
	assertEquals(new BigDecimal("180.00"), stored.getTax1Amount());
	assertEquals(new BigDecimal("-23.60"), stored.getTax2Amount());
	assertEquals(new BigDecimal("1156.40"), stored.getInvoiceAmount());
	assertEquals(101L, stored.getTax2Code());
	assertEquals(104L, stored.getTax1Code());
	assertEquals(1L, stored.getTax1Id());
	assertEquals(4L, stored.getTax2Id());
	assertEquals(1L, stored.getDrAccountId());
	assertEquals(12L, stored.getServiceProviderId());
	assertEquals("Computer", stored.getOldName());
    }

    @Test
    void theSameInvoiceNumberTwiceIsRefusedAndSubmitIsEnabledAgain() {
	String invoiceNo = fill("City Motors", "500");
	TestClient.dialogs(() -> panel.submitButton.doClick());
	fill("City Motors", "500");
	// Reusing the first number forces the duplicate refusal; fill alone would have made a new
	// number.
	panel.invoiceNoField.setText(invoiceNo);

	String said = TestClient.dialogs(() -> panel.submitButton.doClick());

	assertTrue(said.contains("Due to duplicate Invoice number voucher creation failed."), said);
	// Submit must be enabled again after a refusal so the user can correct the form and retry.
	assertTrue(panel.submitButton.isEnabled());
    }

    @Test
    void aStoredInvoiceIsModifiedInPlace() {
	String invoiceNo = fill("City Motors", "750");
	TestClient.dialogs(() -> panel.submitButton.doClick());
	InvoiceRecord stored = stored(invoiceNo);
	// Loading the stored record makes the next submit a modify of that invoice; the amount comes
	// back shown with two decimals.
	RepairTopComponent.getDefault().setResponse(stored);
	assertEquals("750.00", panel.amountField.getText());
	panel.amountField.setText("800");
	// setText fires no focus event, so the focus handler is called directly to bring the totals up
	// to date.
	AssetJournalInvoicePanel.amountFocusLost(panel, null);

	String said = TestClient.dialogs(() -> panel.submitButton.doClick());

	assertTrue(said.contains("Journal invoice modify Sucess"), said);
	InvoiceRecord modified = stored(invoiceNo);
	// The same id shows the record was changed rather than stored again; the form closes after a
	// modify.
	assertEquals(stored.getId(), modified.getId());
	assertEquals(new BigDecimal("800"), modified.getAmount());
	assertFalse(RepairTopComponent.getDefault().isOpened());
    }

    @Test
    void aLoadedInvoiceSubmittedUnchangedKeepsItsTaxes() {
	String invoiceNo = fill("City Motors", "1000");
	pickTax(panel.tax1Combo, "TDS 2%");
	TestClient.dialogs(() -> panel.submitButton.doClick());
	RepairTopComponent.getDefault().setResponse(stored(invoiceNo));

	String said = TestClient.dialogs(() -> panel.submitButton.doClick());

	assertTrue(said.contains("Journal invoice modify Sucess"), said);
	// TDS 2% on 1000 is stored as -20.00, and submitting the loaded invoice unchanged must keep
	// that amount.
	assertEquals(new BigDecimal("-20.00"), stored(invoiceNo).getTax1Amount());
    }

    @Test
    void pickingTheDrAccountBeforeTheProviderThenTheProviderFillsItsCreditDays() {
	// The order matters: credit days must still come from the provider when the debit account was
	// chosen first.
	panel.drAccountCombo.setSelectedItem("Office Laptop");
	panel.serviceProviderCombo.setSelectedItem("City Motors");
	assertEquals("30", panel.creditDaysField.getText());
    }

    @Test
    void cancelAsksAndCloses() {
	String said = TestClient.dialogs(() -> TestClient.button(panel, "Cancel").doClick());

	assertTrue(said.contains("Do you want to close this Form"), said);
	assertFalse(RepairTopComponent.getDefault().isOpened());
    }

    @Test
    void attachAsksForTheInvoiceAmountUntilItIsSet() {
	String said = TestClient.dialogs(() -> TestClient.button(panel, "Attach").doClick());
	assertTrue(said.contains("Please set invoice amount first"), said);

	fill("City Motors", "300");
	said = TestClient.dialogs(() -> TestClient.button(panel, "Attach").doClick());
	// An empty capture means no dialog was shown once an amount was set.
	assertEquals("", said);
    }

    @Test
    void eachFailedCheckWarnsAndSendsNothing() {
	assertRefused("The Invoice No cannot be left empty", () -> panel.invoiceNoField.setText(" "));
	// fill chooses Office Laptop as the debit account, so choosing it as provider too makes both
	// accounts the same.
	assertRefused("Both accounts cannot be same.", () -> panel.serviceProviderCombo.setSelectedName("Office Laptop"));
	assertRefused("Total Amount cannot be Zero", () -> panel.amountField.setText("0"));
	assertRefused("Total Amount cannot be Zero", () -> panel.amountField.setText(""));
	// A name that is not an item leaves the combo with nothing selected.
	assertRefused("Journal invoice could not be submitted.", () -> panel.drAccountCombo.setSelectedName(""));
	// 800 days back always falls outside the one-year financial year that holds today.
	assertRefused("Enter Date Between the Current Finanicial Year", () -> panel.dateField.setDate(daysFromToday(-800)));
	assertRefused("Invoice generation date cannot be greater than date of entry.",
		() -> panel.invoiceDateField.setDate(daysFromToday(1)));
	// The provider is checked as a known ledger, and the warning names what was to be chosen.
	assertRefused("Select a valid Ledger", () -> panel.serviceProviderCombo.setSelectedName(""));
    }

    @Test
    void taxesFollowTheRulesOfTheForm() {
	fill("City Motors", "1000");
	pickTax(panel.tax1Combo, "IGST 18%");
	// 18% of 1000 is 180.00, so the invoice shows 1180.00.
	assertEquals("180.00", panel.tax1AmountField.getText());
	assertEquals("1180.00", panel.invoiceAmountField.getText());

	pickTax(panel.tax2Combo, "Cess 2%");
	// The second tax is taken on the amount after the first: 2% of 1180 is 23.60, giving 1203.60.
	assertEquals("23.60", panel.tax2AmountField.getText());
	assertEquals("1203.60", panel.invoiceAmountField.getText());

	String said = TestClient.dialogs(() -> pickTax(panel.tax2Combo, "CGST 9%"));
	assertTrue(said.contains("Both Taxes cannot be of same type"), said);
	// The same-type pick clears the first tax to NA and drops the second tax's code, so the second
	// amount becomes 9% of the bare 1000, which is 90.00.
	assertEquals("NA", panel.tax1Combo.getSelectedName());
	assertEquals(0L, panel.tax2Code);
	assertEquals("90.00", panel.tax2AmountField.getText());

	said = TestClient.dialogs(() -> pickTax(panel.tax1Combo, "Sales Tax 5%"));
	assertTrue(said.contains("Specified Tax cannot be applied here."), said);

	// This pair is refused at submit, and nothing is stored for the invoice.
	assertRefused("Both taxes are of same type.", () -> {
	    pickTax(panel.tax1Combo, "Cess 2%");
	    pickTax(panel.tax2Combo, "Entry Tax 1%");
	});
    }

    @Test
    void theTotalAddsTheTaxesAndTheSignedRoundOff() {
	panel.amountField.setText("1000");
	panel.tax1AmountField.setText("180.00");
	panel.tax2AmountField.setText("23.60");
	panel.roundOffField.setText("-0.60");
	// Calling the round-off focus handler directly recomputes the total from the fields as they
	// were set.
	AssetJournalInvoicePanel.roundOffFocusLost(panel, null);
	// 1000 + 180.00 + 23.60 - 0.60 gives 1203.00, because the round off is added with its sign.
	assertEquals("1203.00", panel.invoiceAmountField.getText());
    }

    /**
     * Fills a valid new invoice for Office Laptop against the provider, and gives its number.
     */
    private String fill(String provider, String amount) {
	// The counter and the nanosecond clock together make each number new, even against invoices
	// kept from earlier tests.
	String invoiceNo = "T-" + (++invoiceCount) + "-" + System.nanoTime();
	panel.clearForm();
	panel.invoiceDateField.resetDate(true);
	panel.invoiceNoField.setText(invoiceNo);
	panel.drAccountCombo.setSelectedName("Office Laptop");
	panel.serviceProviderCombo.setSelectedName(provider);
	panel.amountField.setText(amount);
	AssetJournalInvoicePanel.amountFocusLost(panel, null);
	return invoiceNo;
    }

    /**
     * Picks the tax as the user does, which tells the combo's selection listeners.
     */
    private static void pickTax(javax.swing.JComboBox combo, String name) {
	// setSelectedItem, unlike the combo's name setter, leaves its selection listeners told, so the
	// panel recomputes the taxes as on a real pick.
	combo.setSelectedItem(name);
    }

    /**
     * Starts from a fresh valid invoice so that only the one change can cause the refusal, then
     * checks the warning and that nothing was stored under that number.
     */
    private void assertRefused(String warning, Runnable change) {
	String invoiceNo = fill("City Motors", "1000");
	change.run();
	String said = TestClient.dialogs(() -> panel.submitButton.doClick());
	assertTrue(said.contains(warning), said);
	assertNull(stored(invoiceNo));
    }

    private static java.util.Date daysFromToday(int days) {
	Calendar date = Calendar.getInstance();
	date.add(Calendar.DAY_OF_MONTH, days);
	return date.getTime();
    }

    private static InvoiceRecord stored(String invoiceNo) {
	ReportMessage request = new ReportMessage();
	request.setReportType("JIR_A");
	// The report request goes straight to the server, so no window or module handler sees the
	// reply.
	Vector rows = ((ReportMessage) TestClient.server.handle(request)).getRows();
	for (Object row : rows) {
	    // Both numbers are trimmed before comparing, and the first matching row is returned.
	    if (invoiceNo.trim().equals(((InvoiceRecord) row).getInvoiceNo().trim())) {
		return (InvoiceRecord) row;
	    }
	}
	return null;
    }
}
