/*
 * Action run with a pay id; GameConfig's instances forward it to Unity.
 */
package com.norlevik.callback;

public interface OrderCallback {
	void execute(String payId);
}
