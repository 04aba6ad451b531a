// Stand-in for the accounting client's journal invoice record.
package com.as.common.messages;

import com.as.common.Message;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * One journal invoice. The report reads some fields under other names than the journal form
 * writes them: account is the debit account, provider the service provider, G.R. number the
 * vehicle number, terms the delivery terms and pay terms the payment terms. The id, created
 * date, HSN id, tax ids and old name (the debit ledger's kind) are filled by the server.
 */
public class InvoiceRecord extends Message {

	private long id;
	private String invoiceNo;
	private Date date;
	private Date invoiceDate;
	private Date createdOn;
	private long drAccountId;
	private long serviceProviderId;
	private String referenceNo;
	private int creditDays;
	private String paymentTerms;
	private String deliveryMode;
	private String destination;
	private String deliveryTerms;
	private String grVehicleNo;
	private String noOfCases;
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	private BigDecimal amount;
	private BigDecimal assessableValue;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private BigDecimal invoiceAmount;
	private BigDecimal roundOff;
	private long tax1Ref;
	private long tax2Ref;
	private long tax1Code;
	private long tax2Code;
	private long tax1Id;
	private long tax2Id;
	private long hsnId;
	private String oldName;
	private boolean modifyRequest;
	private String remarks;
	private Vector items;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public long getDrAccountId() {
		return drAccountId;
	}

	public long getAccountId() {
		return drAccountId;
	}

	public void setDrAccountId(long drAccountId) {
		this.drAccountId = drAccountId;
	}

	public long getServiceProviderId() {
		return serviceProviderId;
	}

	public long getProviderId() {
		return serviceProviderId;
	}

	public void setServiceProviderId(long serviceProviderId) {
		this.serviceProviderId = serviceProviderId;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public int getCreditDays() {
		return creditDays;
	}

	public void setCreditDays(int creditDays) {
		this.creditDays = creditDays;
	}

	public String getPaymentTerms() {
		return paymentTerms;
	}

	public String getPayTerms() {
		return paymentTerms;
	}

	public void setPaymentTerms(String paymentTerms) {
		this.paymentTerms = paymentTerms;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDeliveryTerms() {
		return deliveryTerms;
	}

	public String getTerms() {
		return deliveryTerms;
	}

	public void setDeliveryTerms(String deliveryTerms) {
		this.deliveryTerms = deliveryTerms;
	}

	public String getGrVehicleNo() {
		return grVehicleNo;
	}

	public String getGrNo() {
		return grVehicleNo;
	}

	public void setGrVehicleNo(String grVehicleNo) {
		this.grVehicleNo = grVehicleNo;
	}

	public String getNoOfCases() {
		return noOfCases;
	}

	public void setNoOfCases(String noOfCases) {
		this.noOfCases = noOfCases;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(BigDecimal netWeight) {
		this.netWeight = netWeight;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAssessableValue() {
		return assessableValue;
	}

	public void setAssessableValue(BigDecimal assessableValue) {
		this.assessableValue = assessableValue;
	}

	public BigDecimal getTax1Amount() {
		return tax1Amount;
	}

	public void setTax1Amount(BigDecimal tax1Amount) {
		this.tax1Amount = tax1Amount;
	}

	public BigDecimal getTax2Amount() {
		return tax2Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount) {
		this.tax2Amount = tax2Amount;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getRoundOff() {
		return roundOff;
	}

	public void setRoundOff(BigDecimal roundOff) {
		this.roundOff = roundOff;
	}

	public void setTax1Ref(long tax1Ref) {
		this.tax1Ref = tax1Ref;
	}

	public void setTax2Ref(long tax2Ref) {
		this.tax2Ref = tax2Ref;
	}

	public long getTax1Code() {
		return tax1Code;
	}

	public void setTax1Code(long tax1Code) {
		this.tax1Code = tax1Code;
	}

	public long getTax2Code() {
		return tax2Code;
	}

	public void setTax2Code(long tax2Code) {
		this.tax2Code = tax2Code;
	}

	public long getTax1Id() {
		return tax1Id;
	}

	public void setTax1Id(long tax1Id) {
		this.tax1Id = tax1Id;
	}

	public long getTax2Id() {
		return tax2Id;
	}

	public void setTax2Id(long tax2Id) {
		this.tax2Id = tax2Id;
	}

	public long getHsnId() {
		return hsnId;
	}

	public void setHsnId(long hsnId) {
		this.hsnId = hsnId;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public boolean isModifyRequest() {
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest) {
		this.modifyRequest = modifyRequest;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Vector getItems() {
		return items;
	}

	public void setItems(Vector items) {
		this.items = items;
	}
}
