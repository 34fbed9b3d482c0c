// Stand-in for the ad SDK's banner listener, which can't be had here.
package com.bribetra.sdk;

public interface BribeTraBannerEventListener {
	void onLoadError(BannerView bannerView, String message);

	void onError(BannerView bannerView, String message);

	void onAdShown(BannerView bannerView);

	void onAdLoaded(BannerView bannerView);

	void onAdClicked(BannerView bannerView);
}
