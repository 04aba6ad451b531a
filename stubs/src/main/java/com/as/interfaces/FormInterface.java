// Stand-in for the accounting client's interface for its entry forms.
package com.as.interfaces;

/**
 * An entry form, told when the client's narrations change.
 */
public interface FormInterface {

	void setNarrationData();
}
