/*
 * Launches ArcadeRaiden under Robolectric after setting the shadowed TelephonyManager's subscriber
 * id and SIM state, then checks the static fields start-up fills and where the banner sits in the
 * content view. Each launch overwrites those statics, and DialogControlTest reuses launch for its
 * own set-up.
 */
package com.ellevan.raidenlegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.game.lib.JavaInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRaidenTest {

	/**
	 * Sets the phone values before setup, which runs create through resume, so the activity can
	 * read them during start-up.
	 */
	static ActivityController<ArcadeRaiden> launch(String subscriberId, int simState) {
		ActivityController<ArcadeRaiden> controller = Robolectric.buildActivity(ArcadeRaiden.class);
		TelephonyManager tm = controller.get().getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId(subscriberId);
		shadowOf(tm).setSimState(simState);
		return controller.setup();
	}

	@Test
	public void launchReadsThePhoneAndShowsTheBanner() {
		Robolectric.buildActivity(ArcadeRaiden.class); // loads libgame
		// Native calls need the library in place, hence the bare build above; -5 lets the check
		// below show start-up resetting the count to 0.
		JavaInterface.SetPayMoneyCount(-5);
		// A 46001 prefix is expected to give operator 2, "unicom", and an absent SIM to make
		// isSimCardCanUse false.
		ArcadeRaiden activity = launch("46001123", TelephonyManager.SIM_STATE_ABSENT).get();

		assertSame(activity, ArcadeRaiden.getContext());
		assertEquals(2, ArcadeRaiden.operatorType);
		assertEquals("unicom", ArcadeRaiden.operatorName);
		assertFalse(ArcadeRaiden.isSimCardCanUse);
		assertEquals(0, JavaInterface.GetPayMoneyCount());
		assertEquals(activity.getString(com.ellevan.raidenlegend.en.R.string.app_name), activity.gameName_Chinese);
		assertTrue(activity.gameName_Chinese.startsWith("\u8857\u673a\u96f7\u7535"));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// relativeLayout must be the content view's last child, so it draws over the other views,
		// with the banner in it pinned to the parent's bottom edge.
		assertSame(ArcadeRaiden.relativeLayout, content.getChildAt(content.getChildCount() - 1));
		assertSame(ArcadeRaiden.relativeLayout, ArcadeRaiden.bannerView.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ArcadeRaiden.bannerView.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(content.getHeight(), ArcadeRaiden.bannerView.getBottom());
	}

	@Test
	public void operatorFollowsTheSubscriberId() {
		// Three ids in turn: 46003 is expected to give 3, "telecom", and 46000 to give 1,
		// "mobile".
		launch("46003123", TelephonyManager.SIM_STATE_READY);
		assertEquals(3, ArcadeRaiden.operatorType);
		assertEquals("telecom", ArcadeRaiden.operatorName);
		launch("46000123", TelephonyManager.SIM_STATE_READY);
		assertEquals(1, ArcadeRaiden.operatorType);
		assertEquals("mobile", ArcadeRaiden.operatorName);
		// A null id gives type 0 but still the name "mobile".
		launch(null, TelephonyManager.SIM_STATE_READY);
		assertEquals(0, ArcadeRaiden.operatorType);
		assertEquals("mobile", ArcadeRaiden.operatorName);
	}

	@Test
	public void hideAndShowBanner() {
		ArcadeRaiden activity = launch("46000123", TelephonyManager.SIM_STATE_READY).get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		int children = content.getChildCount();

		activity.showBannerView(); // the banner made in onCreate is still up
		assertEquals(children, content.getChildCount());
		// Hiding takes relativeLayout out of the content view and the banner out of
		// relativeLayout; showing puts both back, returning the child count to what it was.
		activity.hideBannerView();
		assertEquals(children - 1, content.getChildCount());
		assertNull(ArcadeRaiden.bannerView.getParent());

		activity.showBannerView();
		assertEquals(children, content.getChildCount());
		assertSame(ArcadeRaiden.relativeLayout, content.getChildAt(children - 1));
		assertSame(ArcadeRaiden.relativeLayout, ArcadeRaiden.bannerView.getParent());
	}

	@Test
	public void pauseResumeResultAndDestroy() {
		ActivityController<ArcadeRaiden> controller = launch("46000123", TelephonyManager.SIM_STATE_READY);
		Intent buy = new Intent("buy");
		// 10001 matches GooglePlayControl's RC_REQUEST, so the result later reaches
		// onActivityResult with that code; only a clean run to destroyed is checked.
		controller.get().startActivityForResult(buy, 10001);
		controller.pause().resume();
		shadowOf(controller.get()).receiveResult(buy, Activity.RESULT_OK, new Intent());
		controller.pause().stop().destroy();
		assertTrue(controller.get().isDestroyed());
	}
}
