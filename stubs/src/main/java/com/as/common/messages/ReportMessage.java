// Stand-in for the accounting client's report request and reply.
package com.as.common.messages;

import com.as.common.Message;

import java.util.Date;
import java.util.Vector;

/**
 * Asks for a report over a date range, narrowed by a filter, and carries its rows back.
 */
public class ReportMessage extends Message {

	private Date fromDate;
	private Date toDate;
	private String reportType;
	private Vector filter;
	private Vector rows;

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public Vector getFilter() {
		return filter;
	}

	public void setFilter(Vector filter) {
		this.filter = filter;
	}

	public Vector getRows() {
		return rows;
	}

	public void setRows(Vector rows) {
		this.rows = rows;
	}
}
