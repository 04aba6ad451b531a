// Stand-in for the accounting server: it holds the company's data and answers the client's requests from it.
package com.as.server;

import com.as.common.Message;
import com.as.common.TaxEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.LocationMessage;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.StatusMessage;
import com.as.common.messages.VoucherResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The company's ledgers, taxes, HSN codes, narrations, asset locations and journal invoices,
 * read from server-data.txt. It answers report requests, stores new and modified invoices and
 * keeps the locations.
 */
public final class AccountingServer {

	private long companyId;
	private final Map<Long, AccountRecord> ledgers = new LinkedHashMap<>();
	private final Map<Long, String> ledgerKinds = new HashMap<>();
	private final Map<Long, Long> ledgerHsnIds = new HashMap<>();
	private final Map<Long, TaxEntry> taxes = new LinkedHashMap<>();
	private final Map<Long, String> hsnCodes = new HashMap<>();
	private final Vector narrations = new Vector();
	private final Map<String, List<Long>> locations = new LinkedHashMap<>();
	private final List<InvoiceRecord> invoices = new ArrayList<>();
	private final Map<Long, Long> voucherNos = new HashMap<>();
	private long nextId = 1;
	private long nextVoucherNo = 1001;

	public AccountingServer() throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				AccountingServer.class.getResourceAsStream("/server-data.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.isBlank() && !line.startsWith("#")) {
					load(line.split("\\|", -1));
				}
			}
		}
	}

	private void load(String[] f) {
		switch (f[0]) {
		case "company":
			companyId = Long.parseLong(f[1]);
			break;
		case "ledger":
			long id = Long.parseLong(f[1]);
			ledgers.put(id, new AccountRecord(id, f[2], f[4], Long.parseLong(f[5])));
			ledgerKinds.put(id, f[3]);
			ledgerHsnIds.put(id, Long.parseLong(f[6]));
			break;
		case "tax":
			taxes.put(Long.parseLong(f[1]), new TaxEntry(f[2], Long.parseLong(f[3]), Long.parseLong(f[4]),
					new BigDecimal(f[5]), Long.parseLong(f[6]), f[7]));
			break;
		case "hsn":
			hsnCodes.put(Long.parseLong(f[1]), f[2]);
			break;
		case "narration":
			narrations.add(f[1]);
			break;
		case "location":
			List<Long> assets = new ArrayList<>();
			for (String assetId : f[2].split(",")) {
				assets.add(Long.parseLong(assetId.trim()));
			}
			locations.put(f[1], assets);
			break;
		case "invoice":
			// The journal form sends the Tax-1 combo's code as tax2Code and the Tax-2 combo's as
			// tax1Code; a stored invoice comes in the same way.
			// An invoice with no date is dated the day the server starts.
			InvoiceRecord invoice = new InvoiceRecord();
			invoice.setDate(f[1].isEmpty() ? java.sql.Date.valueOf(LocalDate.now()) : java.sql.Date.valueOf(f[1]));
			invoice.setInvoiceDate(invoice.getDate());
			invoice.setCreatedOn(invoice.getDate());
			invoice.setInvoiceNo(f[2]);
			invoice.setDrAccountId(Long.parseLong(f[3]));
			invoice.setServiceProviderId(Long.parseLong(f[4]));
			invoice.setAmount(new BigDecimal(f[5]));
			invoice.setAssessableValue(invoice.getAmount());
			invoice.setTax2Code(Long.parseLong(f[6]));
			invoice.setTax1Amount(new BigDecimal(f[7]));
			invoice.setTax1Code(Long.parseLong(f[8]));
			invoice.setTax2Amount(new BigDecimal(f[9]));
			invoice.setInvoiceAmount(invoice.getAmount().add(invoice.getTax1Amount()).add(invoice.getTax2Amount()));
			invoice.setRoundOff(BigDecimal.ZERO);
			invoice.setGrossWeight(BigDecimal.ZERO);
			invoice.setNetWeight(BigDecimal.ZERO);
			invoice.setDestination(f[10].isEmpty() ? null : f[10]);
			invoice.setRemarks(f[11]);
			invoice.setItems(new Vector());
			create(invoice);
			break;
		default:
			throw new IllegalArgumentException("Unknown record: " + f[0]);
		}
	}

	/**
	 * Answers a request: a reply, or null when there is none to send.
	 */
	public synchronized Message handle(Message request) {
		if (request instanceof ReportMessage) {
			return report((ReportMessage) request);
		} else if (request instanceof InvoiceRecord) {
			InvoiceRecord invoice = (InvoiceRecord) request;
			return invoice.isModifyRequest() ? modify(invoice) : create(invoice);
		} else if (request instanceof LocationMessage) {
			return location((LocationMessage) request);
		}
		return null;
	}

	/**
	 * JIR_A: the invoices dated in the range (a missing bound is open) and, when the filter names
	 * ledger ids, whose debit account is one of them.
	 */
	private Message report(ReportMessage request) {
		if (!"JIR_A".equals(request.getReportType())) {
			return null;
		}
		Vector rows = new Vector();
		for (InvoiceRecord invoice : invoices) {
			Date date = invoice.getDate();
			if ((request.getFromDate() == null || !date.before(request.getFromDate()))
					&& (request.getToDate() == null || !date.after(request.getToDate()))
					&& (request.getFilter() == null || request.getFilter().isEmpty()
							|| request.getFilter().contains(invoice.getDrAccountId()))) {
				rows.add(invoice);
			}
		}
		ReportMessage reply = new ReportMessage();
		reply.setModuleName("ASTM");
		reply.setReportType(request.getReportType());
		reply.setFromDate(request.getFromDate());
		reply.setToDate(request.getToDate());
		reply.setRows(rows);
		return reply;
	}

	/**
	 * 444 for an invoice number the service provider has already used, 442 for an unknown ledger,
	 * else 443 with the new voucher number.
	 */
	private Message create(InvoiceRecord invoice) {
		for (InvoiceRecord stored : invoices) {
			if (stored.getServiceProviderId() == invoice.getServiceProviderId() && stored.getInvoiceNo().equals(invoice.getInvoiceNo())) {
				return new VoucherResponse(444, 0, null);
			}
		}
		if (!ledgers.containsKey(invoice.getDrAccountId()) || !ledgers.containsKey(invoice.getServiceProviderId())) {
			return new VoucherResponse(442, 0, "Unknown ledger");
		}
		invoice.setId(nextId++);
		voucherNos.put(invoice.getId(), nextVoucherNo++);
		if (invoice.getCreatedOn() == null) {
			invoice.setCreatedOn(new java.sql.Date(System.currentTimeMillis()));
		}
		fill(invoice);
		invoices.add(invoice);
		return new VoucherResponse(443, voucherNos.get(invoice.getId()), null);
	}

	/**
	 * 542 for an unknown invoice, else it replaces the stored one, keeping its id, voucher number
	 * and created date, and answers 543.
	 */
	private Message modify(InvoiceRecord invoice) {
		for (int i = 0; i < invoices.size(); i++) {
			if (invoices.get(i).getId() == invoice.getId()) {
				invoice.setCreatedOn(invoices.get(i).getCreatedOn());
				fill(invoice);
				invoices.set(i, invoice);
				return new VoucherResponse(543, voucherNos.get(invoice.getId()), null);
			}
		}
		return new VoucherResponse(542, 0, "No such invoice");
	}

	/**
	 * The fields the server fills: the debit ledger's kind and HSN id, and the tax ids from the
	 * crossed codes.
	 */
	private void fill(InvoiceRecord invoice) {
		invoice.setOldName(ledgerKinds.get(invoice.getDrAccountId()));
		invoice.setHsnId(ledgerHsnIds.get(invoice.getDrAccountId()));
		invoice.setTax1Id(taxIdOf(invoice.getTax2Code()));
		invoice.setTax2Id(taxIdOf(invoice.getTax1Code()));
	}

	private long taxIdOf(long code) {
		for (Map.Entry<Long, TaxEntry> tax : taxes.entrySet()) {
			if (tax.getValue().getCode() == code) {
				return tax.getKey();
			}
		}
		return 0;
	}

	/**
	 * Ledger id 0 creates the location: 240 for a blank or existing name, else 239. Otherwise the
	 * asset moves to the location, with no reply; 240 for an unknown location.
	 */
	private Message location(LocationMessage request) {
		String name = request.getLocationName() == null ? "" : request.getLocationName().trim();
		if (request.getLedgerId() == 0) {
			if (name.isEmpty() || locations.containsKey(name)) {
				return new StatusMessage("ASTM", 240);
			}
			locations.put(name, new ArrayList<>());
			return new StatusMessage("ASTM", 239);
		}
		if (!locations.containsKey(name)) {
			return new StatusMessage("ASTM", 240);
		}
		for (List<Long> assets : locations.values()) {
			assets.remove(request.getLedgerId());
		}
		locations.get(name).add(request.getLedgerId());
		return null;
	}

	public long getCompanyId() {
		return companyId;
	}

	public synchronized Collection<AccountRecord> getLedgers() {
		return new ArrayList<>(ledgers.values());
	}

	/**
	 * The names of the company's ledgers.
	 */
	public synchronized Vector getLedgerNames(long companyId) {
		Vector names = new Vector();
		if (companyId == this.companyId) {
			for (AccountRecord ledger : ledgers.values()) {
				names.add(ledger.getName());
			}
		}
		return names;
	}

	public synchronized Map<Long, TaxEntry> getTaxes() {
		return new LinkedHashMap<>(taxes);
	}

	public synchronized String getHsnCode(long id) {
		return hsnCodes.getOrDefault(id, "");
	}

	public synchronized Vector getNarrations() {
		return new Vector(narrations);
	}

	/**
	 * The locations, each with the ids of the asset ledgers placed there.
	 */
	public synchronized Map<String, List<Long>> getLocations() {
		Map<String, List<Long>> copy = new LinkedHashMap<>();
		for (Map.Entry<String, List<Long>> location : locations.entrySet()) {
			copy.put(location.getKey(), new ArrayList<>(location.getValue()));
		}
		return copy;
	}
}
