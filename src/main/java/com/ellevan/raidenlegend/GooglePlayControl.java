/*
 * Holds one static IabHelper for Google Play purchases: initIntouchSDK builds it, Pay starts a
 * purchase and hands the answer to SpendControl.PayFinished, onActivityResult forwards activity
 * results to it, and onDestroy disposes it.
 */
package com.ellevan.raidenlegend;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

public class GooglePlayControl {
	// The app's Google Play key; nobody here has it, so it stays empty.
	public static String Public_Key = "";
	private static final int RC_REQUEST = 10001;
	private static Activity mActivity = null;
	private static IabHelper mHelper = null;

	public static void initIntouchSDK(Activity activity, String publicKey) {
		mActivity = activity;
		mHelper = new IabHelper(activity, publicKey);
	}

	/**
	 * Needs initIntouchSDK to have run first; type 3 asks for sku "item3", and paid goes on as
	 * both the result and isNeedToSendHttp.
	 */
	public static void Pay(final int type) {
		mHelper.launchPurchaseFlow(mActivity, "item" + type, RC_REQUEST,
				new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(boolean paid, String orderId) {
						SpendControl.PayFinished(type, paid, orderId, paid);
					}
				});
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper != null) {
			mHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	public static void onDestroy() {
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}
}
