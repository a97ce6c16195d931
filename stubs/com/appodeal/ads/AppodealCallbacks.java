// Stand-in for the Appodeal ad SDK's callbacks: the five the app overrides. The stand-in never calls them.
package com.appodeal.ads;

public interface AppodealCallbacks {
	void onAdLoaded(boolean isPrecache);

	void onAdFailedToLoad();

	void onAdShown();

	void onAdClicked();

	void onAdClosed();
}
