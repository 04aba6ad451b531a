// Stand-in for the accounting client's reply to a voucher request.
package com.as.common.messages;

import com.as.common.Message;

/**
 * The server's answer to a new or modified invoice: a response id, the voucher number and, on
 * failure, a message.
 */
public class VoucherResponse extends Message {

	private final long responseId;
	private final long voucherNo;
	private final String failMessage;

	public VoucherResponse(long responseId, long voucherNo, String failMessage) {
		this.responseId = responseId;
		this.voucherNo = voucherNo;
		this.failMessage = failMessage;
	}

	public long getResponse_id() {
		return responseId;
	}

	public long getVoucherNo() {
		return voucherNo;
	}

	/**
	 * The stand-in client is the only one, so every reply answers its own request.
	 */
	public boolean isOriginalClient() {
		return true;
	}

	public String getFailMessage() {
		return failMessage;
	}
}
