/*
 * Checks e.a under Robolectric: its answers for offset texts, and what the a_2 controller holds as
 * a shadowed MediaPlayer plays and the looper clock is moved by hand. Each test gets a fresh
 * controller and skips count, which the callback set in started bumps.
 */
package com.bribetra.sdk.util.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.bribetra.sdk.e.a_2;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoSkipTimerTest {
	private final a_2 controller = new a_2();
	private int skips = 0;

	private static MediaPlayer playing() throws IOException {
		// Gives the shadow player a 10000 ms length for this data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource("video.mp4");
		player.prepare();
		player.start();
		return player;
	}

	private e started(MediaPlayer player) {
		e timer = e.a(controller, player, 10000, 1, null, "00:00:03", null);
		timer.a = () -> skips++;
		timer.start();
		return timer;
	}

	private static void advance(long millis) {
		// idleFor moves the paused main looper's clock forward, running each task due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void offsets() {
		assertEquals(Long.valueOf(5000), e.a(10000, "00:00:05"));
		assertEquals(Long.valueOf(5000), e.a(10000, "50%"));
		assertEquals(Long.valueOf(2000), e.a(10000, "00:00:01", "20%", null));
		assertNull(e.a(10000, "soon"));
		assertNull(e.a(10000, (String) null));
	}

	@Test
	public void factoryNeedsTheMinimumWait() throws IOException {
		// Only the last call, with 3 rather than 5 and a readable offset, is expected to give a
		// result.
		assertNull(e.a(controller, playing(), 10000, 5, "00:00:03"));
		assertNull(e.a(controller, playing(), 10000, 1, "never"));
		assertNotNull(e.a(controller, playing(), 10000, 3, "00:00:03"));
	}

	/**
	 * The test expects 3 seconds shown at start, 2 after 1250 ms, and after 4250 ms skipping on,
	 * the display cleared and the callback run once.
	 */
	@Test
	public void countsDownThenEnablesSkipping() throws IOException {
		started(playing());
		assertEquals(Integer.valueOf(3), controller.a.seconds);
		assertFalse(controller.skipEnabled);
		advance(1250);
		assertEquals(Integer.valueOf(2), controller.a.seconds);
		advance(3000);
		assertTrue(controller.skipEnabled);
		assertNull(controller.a.seconds);
		assertEquals(1, skips);
	}

	@Test
	public void enablesSkippingOnceThePlayerPassesTheOffset() throws IOException {
		MediaPlayer player = playing();
		started(player);
		// 3500 ms is past "00:00:03", so 300 ms of looper time is expected to turn skipping on
		// well before the countdown ends; later time must not run the callback again.
		player.seekTo(3500);
		advance(300);
		assertTrue(controller.skipEnabled);
		assertNull(controller.a.seconds);
		advance(5000);
		assertEquals(1, skips);
	}
}
