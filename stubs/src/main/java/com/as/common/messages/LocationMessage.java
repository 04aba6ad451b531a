// Stand-in for the accounting client's asset location request.
package com.as.common.messages;

import com.as.common.Message;

/**
 * Creates a location when the ledger id is 0, else moves that asset ledger to the location.
 */
public class LocationMessage extends Message {

	private String locationName;
	private long ledgerId;

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}
}
