// Stand-in for the ad SDK's log, which can't be had here: it writes to android.util.Log.
package com.bribetra.sdk.util;

import android.util.Log;

public class a_2 {
	private static final String TAG = "BribeTra";

	public static void c(String message) {
		Log.e(TAG, message);
	}

	public static void a(String message, Throwable throwable) {
		Log.e(TAG, message, throwable);
	}
}
