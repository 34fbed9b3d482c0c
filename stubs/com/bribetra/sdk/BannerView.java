// Stand-in for the ad SDK's banner, which can't be had here: one solid 320x50 dp placeholder.
package com.bribetra.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View {
	BribeTraBannerEventListener listener;

	BannerView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * density), (int) (50 * density));
	}
}
