// Stand-in for the accounting client's tax master.
package com.as.client.asui.common;

import com.as.common.TaxEntry;

/**
 * The names of the client's taxes.
 */
public final class TaxMaster {

	private static final TaxMaster INSTANCE = new TaxMaster();

	public static TaxMaster getInstance() {
		return INSTANCE;
	}

	/**
	 * The name of the tax of that id, or "" when there is none.
	 */
	public String getTaxName(long id) {
		TaxEntry tax = (TaxEntry) AppContext.getInstance().getTaxesById().get(id);
		return tax == null ? "" : tax.getName();
	}
}
