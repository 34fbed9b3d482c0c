// Stand-in for the ad SDK's entry point, which can't be had here: a banner loads at once.
package com.bribetra.sdk;

import android.content.Context;

public class BribeTra {
	public static class Banner {
		public enum Size {
			BANNER_320x50
		}

		public static BannerView createView(Context context, Size size) {
			return new BannerView(context);
		}

		public static void setEventListener(BannerView bannerView, BribeTraBannerEventListener listener) {
			bannerView.listener = listener;
		}

		public static void load(BannerView bannerView) {
			if (bannerView.listener != null) {
				bannerView.listener.onAdLoaded(bannerView);
			}
		}
	}
}
