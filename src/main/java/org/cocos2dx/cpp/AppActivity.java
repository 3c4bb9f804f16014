/*
 * Hosts the game in one activity whose content view is a bare FrameLayout, exposed by
 * getMainLayout. onCreate sets up the ad, analytics and Play Games bridges, and the lifecycle
 * callbacks forward to them: Play Games on start and stop, ads on resume, pause and destroy. Each
 * forward runs after super going up and before super going down.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.rennovel.social.AdmobBridge;
import com.rennovel.social.GoogleAnalyticsBridge;
import com.rennovel.social.GooglePlayServiceBridge;

public class AppActivity extends Activity {
	static {
		// The game's C++, with JavaCpp's natives.
		System.loadLibrary("cocos2dcpp");
	}
	FrameLayout _mainLayout;
	AdmobBridge _admob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_mainLayout = new FrameLayout(this);
		setContentView(_mainLayout);
		// Set only here; the resume, pause and destroy handlers rely on onCreate having run first.
		_admob = AdmobBridge.setup(this);
		GoogleAnalyticsBridge.setUp(this);
		GooglePlayServiceBridge.setup(this);
	}

	public FrameLayout getMainLayout() {
		return _mainLayout;
	}

	@Override
	protected void onStart() {
		super.onStart();
		GooglePlayServiceBridge.onStart(this);
	}

	@Override
	protected void onStop() {
		GooglePlayServiceBridge.onStop();
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		_admob.onResume();
	}

	@Override
	protected void onPause() {
		_admob.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		_admob.onDestroy();
		super.onDestroy();
	}
}
