// Stand-in for the accounting client's saved report filters.
package com.as.client.asui.common;

import java.util.Vector;

/**
 * The filters the user saved for reports. The stand-in has none saved.
 */
public final class ReportFilterStore {

	private static final ReportFilterStore INSTANCE = new ReportFilterStore();

	public static ReportFilterStore getInstance() {
		return INSTANCE;
	}

	public Vector getFilter(String name) {
		return null;
	}
}
