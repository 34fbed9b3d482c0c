package com.ellevan.raidenlegend;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BribeTraBannerEventListener;
import com.bribetra.sdk.BannerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.umeng.analytics.game.UMGameAgent;
import com.ellevan.raidenlegend.en.R;
import com.yeekoogame.bribetra.EllevanAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.game.lib.JavaInterface;

public class ArcadeRaiden extends Cocos2dxActivity{
	
	static {
		// Loads the native library when the class is first loaded, before onCreate or any native
		// call can run.
		System.loadLibrary("game");
	}
	
	public String gameName_Chinese = "\u8857\u673a\u96f7\u75352014HD";
	public static BannerView bannerView;                    //Banner ad
	public static RelativeLayout.LayoutParams params      ;
	public static RelativeLayout relativeLayout;
	/**
	 * Set in onCreate; getContext returns null until then.
	 */
	private static ArcadeRaiden context = null;
	private Tracker mTracker;
	//verification : 1.China Mobile; 2.China Unicom; 3.China Telecom; 0.Unrecognized
	public static int operatorType = 0;
	public static String operatorName = "Mobile";
	public static boolean isMustPay = true;
	public static boolean isSimCardCanUse = true;
	private static int payMoneyCount = 0;
	private static int payMoneyMax = 100;
	public static Handler handlerForPublic = null;

	
	private final String gameName = "rhymmpjkb_mmr";
	public String channelName = "ldkbwsy";
	private String phoneID = null;
	private String phoneType = null;
	private String androidType = null;
	private WifiManager wifi = null;
	public String SubscriberId = "";
	public String strWifi = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	

		context = this;
		
		handlerForPublic = new Handler();
		
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		wifi = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		
		
		// Builds "deviceId,subscriberId,mac"; a null id is appended as the text "null", and the
		// MAC part stays empty without connection info, e.g. "123,456,".
		phoneID = tm.getDeviceId() + ",";
		SubscriberId = tm.getSubscriberId();
		phoneID += SubscriberId + ",";
		
		WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();

		if (info != null) {
			strWifi = info.getMacAddress();
		}

		// Any SIM state other than ready, including absent, marks the card unusable.
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			isSimCardCanUse = false;
		}

		phoneID += strWifi;
		//
		phoneType = android.os.Build.MODEL;
		if (phoneType == null)
			phoneType = "0";
		//
		androidType = android.os.Build.VERSION.SDK;
		// SDK level and release are joined with no separator, e.g. "19" and "4.4.2" give
		// "194.4.2".
		androidType += android.os.Build.VERSION.RELEASE;
		
		//Set the screen status to on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		gameName_Chinese = getResources().getString(R.string.app_name);
		
		// A null id leaves operatorName at its initial "Mobile"; ids starting 46001 give type 2,
		// 46003 type 3, any other id type 1.
		if (SubscriberId == null || SubscriberId == "null"){
			operatorType = 0;
		 }
		else  if (SubscriberId.startsWith("46001")) {
			 operatorType = 2;
			 operatorName = "unicom";
		 }	
		else if (SubscriberId.startsWith("46003")) {
			 operatorType = 3;
			 operatorName = "telecom";
		 }
		else {
			 operatorName = "mobile";
			 operatorType = 1;
		 }
		payMoneyCount = JavaInterface.GetPayMoneyCount();
		// A negative stored total is reset to 0 and written back, so later payments add from zero.
		if(payMoneyCount < 0){
			payMoneyCount = 0;
			JavaInterface.SetPayMoneyCount(payMoneyCount);
		}
		
		// Must run before GetSubChannelName is read below.
		SpendControl.Init(strWifi, SubscriberId);

		String strGameData = gameName;
		strGameData += "#";
		strGameData += channelName;
		strGameData += "#";
		strGameData += SpendControl.GetSubChannelName();
		strGameData += "#";
		strGameData += phoneID;
		strGameData += "#";
		strGameData += operatorName;
		strGameData += "#";
		strGameData += androidType;
		strGameData += "#";
		strGameData += phoneType;
		strGameData += "#";
				
		JavaInterface.SetIsShowGoldDlg(true);

		
		/*
		 * Init DialogControl here
		 */
		DialogControl.Init();
		
		/*
		 * Init EllevanAd here
		 */
		EllevanAd.initEllevanAd(this);
		UMGameAgent.init(this);
		
		/*
		 * Init Intouch SDK
		 */ 
		InitIntouchItem("");

		// 初始化横幅广告
		createBannerView();
		// Requires the application class to be StartApplication, or this cast throws.
		StartApplication startApplication =  (StartApplication) getApplication();
		mTracker = startApplication.getDefaultTracker();
		String compaignData = "https://play.google.com/store/apps/details?id=com.ellevan.raidenlegend.en&referrer=utm_source=google&utm_medium=cpc&utm_term=raiden&utm_campaign=p2";
		mTracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(compaignData).build());
	}
		
	
	private void sendScreenImageName(String currentScene) {
		// The screen name stays set on the tracker and goes out with later hits too.
		mTracker.setScreenName("Current scene~" + currentScene);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	/*********************
	 * Create BannerView
	 */
	public void createBannerView() {

		// 创建banner广告视图
		bannerView = BribeTra.Banner.createView(this,
				BribeTra.Banner.Size.BANNER_320x50);
		// 定义布局
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the full-width banner to the bottom.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// Android中的相对布局
		relativeLayout = new RelativeLayout(getApplicationContext());
		relativeLayout.addView(bannerView, params);
		ViewGroup view = findViewById(android.R.id.content);
		view.addView(relativeLayout);

		// 广告视图的事件监听
		bannerEventListener();
	}

	/***********************
	 * Show BannerView
	 */
	public void showBannerView() {

		// Builds a new banner and layout only when none is on screen, so hiding removes the one
		// banner; views are only touched on the UI thread.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (relativeLayout == null || relativeLayout.getParent() == null)
					ArcadeRaiden.this.createBannerView();
			}
		});
	}

	/***********************
	 * Hide BannerView
	 */

	public void hideBannerView() {
		// Removes the banner on screen; expects createBannerView to have run, since the static
		// fields are null before that.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bannerView.setVisibility(View.GONE);
				relativeLayout.removeView(bannerView);
				ViewGroup view = findViewById(android.R.id.content);
				view.removeView(relativeLayout);
			}
		});
	}

	/*****
	 * 
	 * 添加banner
	 */
	private void bannerEventListener() {
		
		
		
		// configure a listener
		BribeTra.Banner.setEventListener(bannerView,
				new BribeTraBannerEventListener() {
					@Override
					public void onLoadError(BannerView bannerView,
							String message) {
						// the ad failed to load

					}

					@Override
					public void onError(BannerView bannerView, String message) {

					}

					@Override
					public void onAdShown(BannerView bannerView) {
					}

					@Override
					public void onAdLoaded(BannerView bannerView) {

					}

					@Override
					public void onAdClicked(BannerView bannerView) {
						// the ad was clicked and the user is being redirected
						// to the ad link
					}
				});

		// The listener is attached before load so no load event is missed.
		BribeTra.Banner.load(bannerView);
	}
	
	
    public void InitIntouchItem(String item){
    	GooglePlayControl.initIntouchSDK(this, GooglePlayControl.Public_Key);
    }
    
    public static ArcadeRaiden getContext(){
    	return context;
    }
	
	
	/*
	 * @description: reports the result of a payment to the game;
	 *               on success the item's price is added to the paid total
	 * @param: payID: index of the paid item
	 * 		   payCoinCount: coin amount passed on to the game
	 * 		   tradeID: trade id passed on to the game
	 * 		   orderID: order id passed on to the game
	 * 		   isNeedToSendHttp: is need to send msg to http server
	 */
	public static void GameContinue(int payID, boolean result, 
			float payCoinCount, String tradeID, String orderID, boolean isNeedToSendHttp){
		/**************
		 * paying success
		 */
		String returnData = "000";
		// payID indexes both payPrice and PayThingName, so it must lie within both arrays. On
		// success the price is added to the persisted total and the game receives "102"; otherwise
		// "000".
		if (result == true){
			payMoneyCount += SpendControl.payPrice[payID];
			JavaInterface.SetPayMoneyCount(payMoneyCount);
			System.out.println("pay count =================================================================== " + String.valueOf(payMoneyCount));
			returnData =  "102";
		}
		/**************
		 *  Add some data to game for paying
		 */
		JavaInterface.GameContinue(payID, result, returnData, payCoinCount, 
				tradeID, orderID, SpendControl.PayThingName[payID], SpendControl.paySDKNo,
				 operatorName, "null", "null", "null", isNeedToSendHttp);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	/*************
	 * 	友盟统计代码 
	 */
		UMGameAgent.onPause(this);
		}

	@Override
	protected void onResume() {
		super.onResume();
		/*************
		 * 	友盟统计代码 
		 */
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GooglePlayControl.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		/*
		 * Pass activity results on to GooglePlayControl
		 */
		GooglePlayControl.onActivityResult(requestCode, resultCode, intent);
	}
}
