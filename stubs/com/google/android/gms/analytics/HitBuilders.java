// Stand-in for Google's analytics hit builders, which can't be had here.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HitBuilders {
	public static class ScreenViewBuilder {
		private static final Pattern UTM = Pattern.compile("(utm_\\w+)=([^&#]*)");
		private final Map<String, String> hit = new HashMap<String, String>();

		public ScreenViewBuilder() {
			hit.put("t", "screenview");
		}

		/** Puts the URL's utm_ parameters into the hit. */
		public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
			Matcher m = UTM.matcher(url);
			while (m.find()) {
				hit.put(m.group(1), m.group(2));
			}
			return this;
		}

		public Map<String, String> build() {
			return hit;
		}
	}
}
