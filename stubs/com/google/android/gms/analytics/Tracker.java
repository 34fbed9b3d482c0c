// Stand-in for Google's analytics tracker, which can't be had here: each hit goes to android.util.Log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final Map<String, String> params = new HashMap<String, String>();

	Tracker(String trackingId) {
		params.put("tid", trackingId);
	}

	public void setScreenName(String screenName) {
		params.put("cd", screenName);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(params);
		all.putAll(hit);
		Log.i("GoogleAnalytics", all.toString());
	}
}
