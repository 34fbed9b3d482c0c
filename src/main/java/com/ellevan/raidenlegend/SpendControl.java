package com.ellevan.raidenlegend;

public class SpendControl {
	/**
	 * Each item's price in fen and name, indexed by the purchase type as DialogControl's
	 * warning texts are.
	 */
	public static int[] payPrice = {200, 200, 200, 400, 600, 2000, 1, 1, 1};
	public static String[] PayThingName = {"6颗炸弹", "补充护甲", "原地复活", "4万金币", "火力礼包1",
			"火力礼包2", "火力礼包2", "火力礼包2", "火力礼包2"};
	// The number the game knows Google Play's billing by
	public static int paySDKNo = 1;

	private static final String subChannelName = "googleplay";
	private static String mac = "";
	private static String subscriberId = null;
	private static String tradeID = "";

	public static void Init(String strMac, String strSubscriberId) {
		mac = strMac;
		subscriberId = strSubscriberId;
	}

	public static String GetSubChannelName() {
		return subChannelName;
	}

	/*
	 * The trade id is the subscriber id, or the MAC where there is none, with the time.
	 */
	public static void Pay(int type) {
		String id = (subscriberId == null || subscriberId.length() == 0) ? mac : subscriberId;
		tradeID = id + System.currentTimeMillis();
		GooglePlayControl.Pay(type);
	}

	public static void PayFinished(int type, boolean result, String orderID, boolean isNeedToSendHttp) {
		ArcadeRaiden.GameContinue(type, result, payPrice[type] / 100f, tradeID, orderID, isNeedToSendHttp);
	}
}
