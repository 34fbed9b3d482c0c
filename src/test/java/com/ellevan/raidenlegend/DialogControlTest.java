/*
 * Drives DialogControl's dialogs on an ArcadeRaiden launched with subscriber id 46000123: it idles
 * the main looper so dialogs appear, clicks their buttons and reads what the native game prints to
 * System.out. Purchases pass through GooglePlayControl and IabHelper, whose static paid flag must
 * be false again when each test ends.
 */
package com.ellevan.raidenlegend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.vending.billing.IabHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.game.lib.JavaInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogControlTest {
	private ArcadeRaiden activity;

	@Before
	public void launch() {
		activity = ArcadeRaidenTest.launch("46000123", TelephonyManager.SIM_STATE_READY).get();
	}

	/**
	 * Idles first since a dialog may be shown from a task posted to the main looper.
	 */
	private static AlertDialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Clicks the button and returns what the game printed. */
	private static String click(AlertDialog dialog, int which) {
		// System.out is restored in finally, so a failing click can't leave output captured for
		// later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			dialog.getButton(which).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void buyReachesTheGame() {
		int paid = JavaInterface.GetPayMoneyCount();
		// Type 3 is "4万金币" at payPrice 400 fen, printed as 4.00 since 400 / 100f = 4.0.
		DialogControl.ShowWarningDialog(ArcadeRaiden.operatorType, 3);
		AlertDialog dialog = shown();
		assertEquals("消费提醒：", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("购买4万金币"));

		// The negative button starts the purchase: the line carries the trade id built from
		// 46000123, and unpaid it must read false and leave the count unchanged.
		String printed = click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(printed, printed.startsWith("GameContinue 3 false 000 4.00 46000123"));
		assertEquals(paid, JavaInterface.GetPayMoneyCount());

		// Reset in finally so a failing click can't leave later purchases answered as paid.
		IabHelper.paid = true;
		try {
			DialogControl.ShowWarningDialog(ArcadeRaiden.operatorType, 3);
			printed = click(shown(), AlertDialog.BUTTON_NEGATIVE);
		} finally {
			IabHelper.paid = false;
		}
		// Paid, the line carries the trade id (46000123 plus the millisecond time), an order id
		// starting GPA, the item name, paySDKNo 1, "mobile" and true for isNeedToSendHttp; the
		// count rises by the 400 fen price.
		assertTrue(printed, printed.matches("(?s).*GameContinue 3 true 102 4\\.00 46000123\\d+ GPA\\S+ 4万金币 1 mobile null null null true\n"));
		assertEquals(paid + 400, JavaInterface.GetPayMoneyCount());
	}

	@Test
	public void cancelReachesTheGameAsFailed() {
		int paid = JavaInterface.GetPayMoneyCount();
		DialogControl.ShowWarningDialog(ArcadeRaiden.operatorType, 0);
		// The positive button is expected to end type 0 as failed at 2.00, from its 200 fen price.
		String printed = click(shown(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(printed, printed.startsWith("GameContinue 0 false 000 2.00 "));
		assertEquals(paid, JavaInterface.GetPayMoneyCount());
	}

	@Test
	public void warningTextsFromTheGamesConfig() {
		// The test expects '#' to split texts by type, '+' to end the title and '-' to split
		// message lines, while null and "null" leave the texts as they were.
		DialogControl.InitWarnnigText("T1+a-b#T2+c");
		DialogControl.InitWarnnigText(null);
		DialogControl.InitWarnnigText("null");
		DialogControl.ShowWarningDialog(ArcadeRaiden.operatorType, 0);
		AlertDialog dialog = shown();
		assertEquals("T1", shadowOf(dialog).getTitle());
		assertEquals("a\nb\n", shadowOf(dialog).getMessage());
		DialogControl.ShowWarningDialog(ArcadeRaiden.operatorType, 1);
		dialog = shown();
		assertEquals("T2", shadowOf(dialog).getTitle());
		assertEquals("c\n", shadowOf(dialog).getMessage());
	}

	/**
	 * Polls every 20 ms until waitMillis runs out, idling the looper each time so an install
	 * intent posted from the download thread can run; null means nothing started.
	 */
	private Intent installer(String url, int which, long waitMillis) throws InterruptedException {
		DialogControl.ShowDialogForUpdateApk(url);
		click(shown(), which);
		Intent started = null;
		for (long end = System.currentTimeMillis() + waitMillis; started == null && System.currentTimeMillis() < end; ) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		return started;
	}

	@Test
	public void updateDownloadsAndInstalls() throws Exception {
		byte[] apk = {'P', 'K', 3, 4, 42};
		// Port 0 lets the system pick a free loopback port, read back through getAddress below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Intent intent = installer(base + "/game.apk", AlertDialog.BUTTON_POSITIVE, 10000);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("application/vnd.android.package-archive", intent.getType());
			assertArrayEquals(apk, Files.readAllBytes(Paths.get(intent.getData().getPath())));

			// An unknown path gets HttpServer's 404, so no install intent is expected within the
			// second; none is expected after the negative button either.
			assertNull(installer(base + "/missing.apk", AlertDialog.BUTTON_POSITIVE, 1000));
			assertNull(installer(base + "/game.apk", AlertDialog.BUTTON_NEGATIVE, 1000));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void exitOnYesOnly() {
		// Only the positive button is expected to finish the activity.
		DialogControl.ExitAppDialog();
		click(shown(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		DialogControl.ExitAppDialog();
		click(shown(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastShowsTheText() {
		DialogControl.showToastDialog("Saved");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void progressShownHiddenAndShownAgain() {
		DialogControl.ShowProgressDialog();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(activity.gameName_Chinese, shadowOf(progress).getTitle());
		DialogControl.HideProgressDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		// Showing again is expected to reuse the same dialog object.
		DialogControl.ShowProgressDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertTrue(progress.isShowing());
	}
}
