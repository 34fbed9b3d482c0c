// Stand-in for Google Play's in-app billing, which can't be had here: every purchase is
// answered unpaid. Only tests set paid, which answers paid with a new order id each time.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static boolean paid = false;
	private static int orderCount = 0;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid, String orderId);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(paid, paid ? "GPA." + sku + "." + (++orderCount) : "");
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
