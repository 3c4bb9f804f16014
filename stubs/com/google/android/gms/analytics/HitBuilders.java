// Stand-in for Google Analytics' hit builders: each builds the fields of one hit.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
	public static class HitBuilder {
		Map<String, String> _hit = new LinkedHashMap<String, String>();

		HitBuilder(String hitType) {
			// The real builders use keys prefixed with an ampersand, such as &t; these plain keys
			// match only this stub's Tracker.
			_hit.put("t", hitType);
		}

		public Map<String, String> build() {
			return _hit;
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			_hit.put("ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			_hit.put("ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			_hit.put("el", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			_hit.put("ev", Long.toString(value));
			return this;
		}
	}

	public static class ScreenViewBuilder extends HitBuilder {
		public ScreenViewBuilder() {
			super("screenview");
		}
	}
}
