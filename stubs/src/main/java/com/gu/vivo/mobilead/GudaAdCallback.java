// Stand-in for the GudaAd ad wrapper's callback.
package com.gu.vivo.mobilead;

public interface GudaAdCallback {
	void result(GudaAdResult gudaAdResult);
}
