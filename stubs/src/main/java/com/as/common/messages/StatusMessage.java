// Stand-in for the accounting client's status reply.
package com.as.common.messages;

import com.as.common.Message;

/**
 * A reply that carries only a status code.
 */
public class StatusMessage extends Message {

	private final long statusCode;

	public StatusMessage(String moduleName, long statusCode) {
		setModuleName(moduleName);
		this.statusCode = statusCode;
	}

	public long getStatusCode() {
		return statusCode;
	}
}
