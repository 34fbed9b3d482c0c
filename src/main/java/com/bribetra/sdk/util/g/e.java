/*
 * Counts down until a video may be skipped, measuring the time left against the media player's
 * playback position. The factory keeps the last non-null duration string and parses it. It returns
 * null when there is none or the result is below the minimum. Otherwise it builds a timer that
 * shows the starting countdown and passes false to the controller. Ticks refresh the display until
 * time runs out, then a() enables skipping once on the main thread and notifies the listener.
 */
package com.bribetra.sdk.util.g;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.bribetra.sdk.util.ErrorReportingHelper;

public final class e extends CountDownTimer {
    // notified once skipping is enabled
    public a_2 a;
    private com.bribetra.sdk.e.a_2 skipController;
    private MediaPlayer mediaPlayer;
    // time in milliseconds until skipping is allowed
    private long duration;
    // set once skipping has been enabled
    private boolean skipEnabled = false;
    private boolean f = false;

    private e(com.bribetra.sdk.e.a_2 skipController, MediaPlayer mediaPlayer, long duration) {
        // Ticks every 250 ms; the timer's own length equals the duration, so onFinish acts as a
        // backstop if playback stalls.
        super(duration, 250);

        this.duration = duration;
        this.skipController = skipController;
        this.mediaPlayer = mediaPlayer;

        this.showCountdown(this.duration);
        this.skipController.a(false);
    }

    public static e a(com.bribetra.sdk.e.a_2 skipController, MediaPlayer mediaPlayer, long maxWaitTimeMillis, int minWaitTimeSeconds, String... rawDurations) {
        Long parsedDuration = e.a(maxWaitTimeMillis, rawDurations);

        // The minimum is in seconds, so a minimum of 5 rejects a parsed 4000 ms.
        if (parsedDuration == null || parsedDuration < minWaitTimeSeconds * 1000L) {
            // rien a controler
            return null;
        } else {
            return new e(skipController, mediaPlayer, parsedDuration);
        }
    }

    public static Long a(long maxDurationMillis, String... rawDurations) {
        String duration = null;

        // Later non-null values win: (null, "x", "y") keeps "y".
        for (String att : rawDurations) {
            if (att != null)
                duration = att; // on garde le dernier
        }

        return (duration == null) ? null : b.a(duration, maxDurationMillis).a;
    }

    private void showCountdown(long remaining) {
        // Rounds up to whole seconds, so 1250 ms shows 2 and 1000 ms shows 1.
        this.skipController.a.a((int) Math.ceil((float) remaining / 1000));
    }

    /**
     * The synchronized flag check lets onTick and onFinish both call this while the work runs only
     * once.
     */
    public final synchronized void a() {
        if (this.skipEnabled)
            return;

        this.skipEnabled = true;
        this.cancel();

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                try {
                    if (!e.this.f) {
                        e.this.skipController.a(true);
                    }

                    e.this.skipController.a.a(null);
                    if (e.this.a != null)
                        e.this.a.a();
                } catch (Throwable e) {
                    ErrorReportingHelper.report("VideoSkipTimer.onSkipEnabled", com.bribetra.sdk.g.c.b.INTERSTITIAL, e);
                    com.bribetra.sdk.util.a_2.c("VideoSkipTimer.onSkipEnabled()");
                }
            }
        });
    }

    public final void onFinish() {
        this.a();
    }

    public final void onTick(long millisUntilFinished) {
        try {
            // Example: duration 5000 with the position at 3200 leaves 1800, displayed as 2.
            long remaining = this.duration - mediaPlayer.getCurrentPosition();

            if (remaining <= 0) {
                this.a();
            } else {
                this.showCountdown(remaining);
            }

        } catch (Throwable e) {
            com.bribetra.sdk.util.a_2.a("ABVASTSkippableLinearHelper.onTick()", e);
        }
    }

    public interface a_2 {
        void a();
    }
}
