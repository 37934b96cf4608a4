package com.norlevik.callback;

public interface IssuePropListener {
	/**
	 * Returns true where the prop was issued.
	 */
	boolean issueProp(String prodName, boolean isPaySuccess);
}
