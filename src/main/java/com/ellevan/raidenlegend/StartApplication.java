package com.ellevan.raidenlegend;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class StartApplication extends Application {
	// The app's analytics tracking id; nobody here has it, so it stays empty.
	private static final String TRACKING_ID = "";
	private Tracker mTracker;

	/**
	 * Makes the app's one Tracker on the first call and returns the same one after.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
		}
		return mTracker;
	}
}
