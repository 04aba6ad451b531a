// Stand-in for the accounting client's ledger record.
package com.as.common.messages;

/**
 * One ledger. Its name is read under two names, getName and getLedgerName.
 */
public class AccountRecord {

	private final long id;
	private final String name;
	private final String description;
	private final long creditDays;

	public AccountRecord(long id, String name, String description, long creditDays) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.creditDays = creditDays;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLedgerName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public long getCreditDays() {
		return creditDays;
	}
}
