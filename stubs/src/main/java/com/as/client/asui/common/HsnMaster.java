// Stand-in for the accounting client's HSN code master.
package com.as.client.asui.common;

/**
 * The HSN codes the server holds.
 */
public final class HsnMaster {

	private static final HsnMaster INSTANCE = new HsnMaster();

	public static HsnMaster getInstance() {
		return INSTANCE;
	}

	/**
	 * The code of that id, or "" when there is none.
	 */
	public String getHsnCode(long id) {
		return AppContext.getInstance().server.getHsnCode(id);
	}
}
