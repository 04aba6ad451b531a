// Stand-in for the accounting client's interface for windows that take attached items.
package com.as.interfaces;

import java.util.Vector;

/**
 * A window handed the items attached to its voucher.
 */
public interface AttachmentListener {

	void setAttchedData(Vector data);
}
