/*
 * Holds one analytics tracker created by setUp and exposes static JNI methods that post event and
 * screen-view hits to it on the UI thread. setUp must run first, because both senders read
 * instance.
 */
package com.rennovel.social;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsBridge {
	Tracker _tracker;
	Activity _activity;
	static GoogleAnalyticsBridge instance;
	public static void setUp(Activity activity) {
		instance = new GoogleAnalyticsBridge();
		instance._activity = activity;
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		instance._tracker = analytics.newTracker("UA-XXXXXXXX-X");
	}
	/**
	 * All four arguments are final so the runnable can capture them, and the event hit is built
	 * and sent on the UI thread.
	 */
	public static void sendEventJNI(final String category, final String action, final String label, final long value) {
		instance._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				instance._tracker.send(new HitBuilders.EventBuilder()
			                .setCategory(category)
			                .setAction(action)
			                .setLabel(label)
			                .setValue(value)
			                .build());
			}
		});	
	}
	
	public static void sendScreenNameJNI(final String screenName) {
		instance._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The screen name is set on the tracker itself, so it stays attached to later hits
				// from this tracker until it is set again.
				instance._tracker.setScreenName(screenName);
				instance._tracker.send(new HitBuilders.ScreenViewBuilder().build());
			}
		});	
	}
}
