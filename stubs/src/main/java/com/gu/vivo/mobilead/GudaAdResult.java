// Stand-in for the GudaAd ad wrapper's results.
package com.gu.vivo.mobilead;

public enum GudaAdResult {
	CLICK, CLOSE, OPEN, ERROR, SHIELD
}
