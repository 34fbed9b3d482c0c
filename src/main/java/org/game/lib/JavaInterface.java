package org.game.lib;

import com.ellevan.raidenlegend.ArcadeRaiden;

/**
 * The Java side of the bridge to the native game (libgame, loaded by ArcadeRaiden).
 */
public class JavaInterface {

	public static native int GetPayMoneyCount();

	public static native void SetPayMoneyCount(int payMoneyCount);

	public static native void SetIsShowGoldDlg(boolean isShowGoldDlg);

	public static native void GameContinue(int payID, boolean result, String returnData,
			float payCoinCount, String tradeID, String orderID, String payThingName, int paySDKNo,
			String operatorName, String data1, String data2, String data3, boolean isNeedToSendHttp);

	public static void exitApp() {
		ArcadeRaiden.getContext().finish();
	}
}
