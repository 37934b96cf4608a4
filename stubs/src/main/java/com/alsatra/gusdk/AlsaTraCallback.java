// Stand-in for the carrier billing SDK's callback: the pay result and the confirmed exit.
package com.alsatra.gusdk;

public interface AlsaTraCallback {
	void orderSuccess();

	void orderFail();

	void exitGame();
}
