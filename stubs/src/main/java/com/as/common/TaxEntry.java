// Stand-in for the accounting client's tax master entry.
package com.as.common;

import java.math.BigDecimal;

/**
 * One tax as the server defines it: its name, type, ledger, rate in percent, code and what it
 * may be applied to.
 */
public class TaxEntry {

	private final String name;
	private final long type;
	private final long ledgerId;
	private final BigDecimal rate;
	private final long code;
	private final String applicableTo;

	public TaxEntry(String name, long type, long ledgerId, BigDecimal rate, long code, String applicableTo) {
		this.name = name;
		this.type = type;
		this.ledgerId = ledgerId;
		this.rate = rate;
		this.code = code;
		this.applicableTo = applicableTo;
	}

	public String getName() {
		return name;
	}

	public long getType() {
		return type;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public long getCode() {
		return code;
	}

	public String getApplicableTo() {
		return applicableTo;
	}
}
