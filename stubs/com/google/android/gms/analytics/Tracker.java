// Stand-in for Google Analytics' tracker: adds its id and screen name to each hit and logs it for the server.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	String _trackingId;
	String _screenName;

	Tracker(String trackingId) {
		_trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		_screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new LinkedHashMap<String, String>(hit);
		sent.put("tid", _trackingId);
		if (_screenName != null)
			sent.put("cd", _screenName);
		Log.i("Analytics", sent.toString());
	}
}
