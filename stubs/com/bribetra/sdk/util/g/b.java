// Stand-in for the ad SDK's skip offset parser, which can't be had here.
package com.bribetra.sdk.util.g;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class b {
	private static final Pattern TIME = Pattern.compile("(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d{3}))?");
	private static final Pattern PERCENT = Pattern.compile("(\\d+)%");

	// the skip offset in milliseconds, or null when the text is no offset
	public Long a;

	/** Reads "HH:MM:SS", "HH:MM:SS.mmm" or "N%" of maxDurationMillis. */
	public static b a(String raw, long maxDurationMillis) {
		b offset = new b();
		String text = raw.trim();
		Matcher m = TIME.matcher(text);
		if (m.matches()) {
			long millis = m.group(4) == null ? 0 : Long.parseLong(m.group(4));
			offset.a = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
					+ Long.parseLong(m.group(3))) * 1000 + millis;
		} else if ((m = PERCENT.matcher(text)).matches()) {
			offset.a = maxDurationMillis * Long.parseLong(m.group(1)) / 100;
		}
		return offset;
	}
}
