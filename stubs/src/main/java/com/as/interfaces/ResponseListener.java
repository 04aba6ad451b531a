// Stand-in for the accounting client's interface for windows that show a stored voucher.
package com.as.interfaces;

import com.as.common.messages.InvoiceRecord;
import com.as.common.messages.VoucherResponse;

/**
 * A window handed a stored invoice to modify, and the server's answer to the modify.
 */
public interface ResponseListener {

	void setResponse(VoucherResponse response);

	void setResponse(InvoiceRecord invoice);
}
