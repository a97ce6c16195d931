/*
 * Forwards a debug message to the Android log under the given tag.
 */
package com.melromex.free.util;

import android.util.Log;

public class ALog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
