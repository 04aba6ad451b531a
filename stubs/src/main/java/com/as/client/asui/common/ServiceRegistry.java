// Stand-in for the accounting client's service calls to the server.
package com.as.client.asui.common;

import java.util.Vector;

/**
 * Asks the server for lists the forms show.
 */
public final class ServiceRegistry {

	private static final ServiceRegistry INSTANCE = new ServiceRegistry();

	public static ServiceRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * The names of the company's ledgers.
	 */
	public Vector getLedgers(long companyId) {
		return AppContext.getInstance().server.getLedgerNames(companyId);
	}
}
