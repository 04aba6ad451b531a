// Stand-in for the accounting client's login session.
package com.as.client.asui.common;

/**
 * The session of the logged-in user: the company being worked on.
 */
public final class AppSession {

	private static final AppSession INSTANCE = new AppSession();

	public static AppSession getInstance() {
		return INSTANCE;
	}

	public long getCompanyId() {
		return AppContext.getInstance().server.getCompanyId();
	}
}
