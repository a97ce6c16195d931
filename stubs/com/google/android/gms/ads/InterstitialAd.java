// Stand-in for the Google Mobile Ads interstitial: it never loads, so show is never reached.
package com.google.android.gms.ads;

public class InterstitialAd {
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
