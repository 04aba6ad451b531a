// Stand-in for the accounting client's message base class.
package com.as.common;

/**
 * Base of every message between the client and the server. The module name tells which module
 * a message belongs to.
 */
public class Message {

	private String moduleName;

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
}
