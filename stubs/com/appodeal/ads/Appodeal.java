// Stand-in for the Appodeal ad SDK, which no registry here serves: only the calls the app makes.
// No ad ever loads, so nothing is shown; isLoaded and showBanner are logged under the tag "Appodeal".
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
	private static final String TAG = "Appodeal";

	public static void setAutoCache(boolean autoCache) {
	}

	public static void setOnLoadedTriggerBoth(boolean triggerBoth) {
	}

	public static void initialize(Activity activity, String appKey, AppodealCallbacks callbacks) {
	}

	public static boolean isLoaded() {
		Log.d(TAG, "isLoaded false");
		return false;
	}

	public static void showBanner(Activity activity) {
		Log.d(TAG, "showBanner");
	}
}
