// Stand-in for the ad SDK's video skip controller, which can't be had here: it keeps what it
// was told.
package com.bribetra.sdk.e;

public class a_2 {
	// the countdown display
	public final Display a = new Display();
	public boolean skipEnabled = false;

	public void a(boolean enabled) {
		skipEnabled = enabled;
	}

	public static class Display {
		// the whole seconds shown, or null when cleared
		public Integer seconds = null;

		public void a(Integer secondsLeft) {
			seconds = secondsLeft;
		}
	}
}
