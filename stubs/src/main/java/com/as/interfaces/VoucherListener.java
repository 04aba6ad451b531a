// Stand-in for the accounting client's interface for windows that enter vouchers.
package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * A voucher window, told the server's answer to its new and modified vouchers.
 */
public interface VoucherListener {

	void clientvouchercreatedrecieved(VoucherResponse response);

	void clientvoucherupdaterecieved(VoucherResponse response);

	void setKey(String key);

	void setUKey(String key);
}
