// Stand-in for the accounting client's interface for windows that follow ledger changes.
package com.as.interfaces;

import com.as.common.messages.AccountRecord;
import com.as.common.messages.DeleteNotice;

/**
 * A window told when ledgers are created, changed or deleted.
 */
public interface LedgerListener {

	void updateLedgerList(AccountRecord ledger);

	void clientledgercreatedreceived(AccountRecord ledger);

	void clientledgerupdatedreceived(AccountRecord ledger, String oldName);

	void clientdeleteupdatereceived(DeleteNotice notice);
}
