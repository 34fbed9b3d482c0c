// Stand-in for the ad publisher's set-up, which can't be had here: it sets up nothing.
package com.yeekoogame.bribetra;

import android.app.Activity;

public class EllevanAd {
	public static void initEllevanAd(Activity activity) {
	}
}
