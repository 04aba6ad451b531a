// Stand-in for the accounting client's interface for module message handlers.
package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.AccountRecord;
import com.as.interfaces.UiFiles.ReportModel;

/**
 * A module's handler: it takes the server's messages meant for the module and builds the
 * module's report panels.
 */
public interface ModuleHandler {

	boolean handleMessage(Message message);

	Object getItem(String ledgerId, int index);

	Object getItem(Long ledgerId, int index);

	ReportModel createReportPanel(String name, ReportPanel reportPanel);

	AccountRecord getLedgerById(long ledgerId);

	int getCount();
}
