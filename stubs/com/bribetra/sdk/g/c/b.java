// Stand-in for the ad SDK's ad types, which can't be had here.
package com.bribetra.sdk.g.c;

public enum b {
	INTERSTITIAL
}
