package com.as.asset;

/**
 * Refreshes the journal panel's account combos, queued on the event thread after a modify.
 */
final class RepairRefreshTask implements Runnable {

    private RepairTopComponent component = null;

    RepairRefreshTask(RepairTopComponent component) {
	this.component = component;
    }

    @Override
    public final void run() {
	// journalPanel is read when the task runs, not when it is queued.
	this.component.journalPanel.refreshAccounts();
    }

}
