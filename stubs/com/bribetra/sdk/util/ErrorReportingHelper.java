// Stand-in for the ad SDK's error report, which can't be had here: it writes to android.util.Log.
package com.bribetra.sdk.util;

import android.util.Log;

import com.bribetra.sdk.g.c.b;

public class ErrorReportingHelper {
	public static void report(String where, b adType, Throwable throwable) {
		Log.e("BribeTra", where + " (" + adType + ")", throwable);
	}
}
