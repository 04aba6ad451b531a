// Stand-in for the accounting client's notice that a record was deleted.
package com.as.common.messages;

import com.as.common.Message;

/**
 * Tells the listeners that the server deleted a record.
 */
public class DeleteNotice extends Message {
}
