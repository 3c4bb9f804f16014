/*
 * Robolectric tests that drive the bridges through the static entry points the C++ game calls, on
 * a fresh AppActivity for each test. Results are read from views, shown dialogs, started intents
 * and the lines the stub libraries log, which log(tag) joins in order with a newline after each. A
 * small native test library supplies callback handles, so the JavaCpp helpers are checked by what
 * the last callback received.
 */
package com.rennovel.social;

import static com.rennovel.social.AdmobBridge.*;
import static com.rennovel.social.GoogleAnalyticsBridge.*;
import static com.rennovel.social.GooglePlayServiceBridge.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rennovel.integration.JavaCpp;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	static {
		System.loadLibrary("callbacks");
	}
	// From src/test/cpp: a callback of each kind, as the C++ game makes them, and what the last one got.
	static native long callback(int kind);
	static native String got();

	/**
	 * setup() drives create, start and resume, so each test begins with the bridges ready, one
	 * banner load and one resume already logged.
	 */
	ActivityController<AppActivity> _controller = Robolectric.buildActivity(AppActivity.class).setup();
	AppActivity _activity = _controller.get();

	static String log(String tag) {
		String all = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all += item.msg + "\n";
		return all;
	}

	@Test
	public void startSetsUpTheBridges() {
		// The main layout's parent being the content frame shows that setContentView installed it.
		assertSame(_activity.findViewById(android.R.id.content), _activity.getMainLayout().getParent());
		assertTrue(isGPGSupported());
		_controller.pause().stop();
		assertEquals("disconnected\n", log("Games"));
	}

	@Test
	public void bannerShowsHidesAndFollowsTheActivity() {
		// The banner is expected as the main layout's first child, pinned bottom-centre and hidden
		// until the game shows it.
		View banner = _activity.getMainLayout().getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		showBannerJNI(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		showBannerJNI(false);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		_controller.pause().stop().destroy();
		// One load during setup, then resume, pause and destroy in lifecycle order, shows that
		// each callback reaches the banner.
		assertEquals("load YOUR_BANNER_AD_UNIT_ID\nresume\npause\ndestroy\n", log("AdView"));
	}

	@Test
	public void interstitialShowsOnceAndLoadsTheNextOnClose() {
		assertTrue(canShowFullAdsJNI());
		// The second call must not open another dialog, because the shown ad stays unready until
		// it is closed and reloaded.
		showFullAdsJNI();
		showFullAdsJNI();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(canShowFullAdsJNI());
		ShadowDialog.getLatestDialog().dismiss();
		// Dismissing fires onAdClosed, and the reload it triggers posts onAdLoaded to the main
		// looper, so the looper must be idled before the ad counts as ready.
		idleMainLooper();
		assertTrue(canShowFullAdsJNI());
		assertEquals("load YOUR_INTERSTITIAL_AD_UNIT_ID\nload YOUR_INTERSTITIAL_AD_UNIT_ID\n", log("InterstitialAd"));
	}

	@Test
	public void failedInterstitialLoadLoadsAgainOnShow() {
		// Calls the bridge's listener directly to mimic a failed load.
		AdmobBridge.instance._adListener.onAdFailedToLoad(0);
		assertFalse(canShowFullAdsJNI());
		// With no ad loaded, show is expected to start a load instead of a dialog; idling delivers
		// that load's success.
		showFullAdsJNI();
		idleMainLooper();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertTrue(canShowFullAdsJNI());
	}

	@Test
	public void analyticsSendsEventsWithTheLastScreenName() {
		// The first event goes out before any screen name, so it lacks cd; after sendScreenNameJNI
		// every hit, events included, carries cd=Garage.
		sendEventJNI("race", "finish", "track1", 3);
		sendScreenNameJNI("Garage");
		sendEventJNI("race", "start", "track2", 0);
		assertEquals("{t=event, ec=race, ea=finish, el=track1, ev=3, tid=UA-XXXXXXXX-X}\n{t=screenview, tid=UA-XXXXXXXX-X, cd=Garage}\n"
				+ "{t=event, ec=race, ea=start, el=track2, ev=0, tid=UA-XXXXXXXX-X, cd=Garage}\n", log("Analytics"));
	}

	@Test
	public void signInIsTriedAutomaticallyOnce() {
		// The one automatic attempt was already used at setup, so the restart's onStart signs
		// nothing in and isGPGSupported stays false.
		_instance.onSignInFailed();
		_controller.pause().stop().restart();
		assertFalse(isGPGSupported());
	}

	@Test
	public void leaderboardOpensAndTakesScores() {
		// Index 0 selects the first leaderboard, whose id should ride in the intent started with
		// request code 2 and receive the score.
		openLeaderboard(0);
		openLeaderboardUI();
		ShadowActivity.IntentForResult started = shadowOf(_activity).getNextStartedActivityForResult();
		assertEquals(2, started.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", started.intent.getStringExtra("leaderboardId"));
		submitScoreToLeaderboard(1200);
		assertEquals("score 1200 to YOUR_LEADERBOARD_ID\n", log("Games"));
	}

	@Test
	public void achievementsOpenAndUnlock() {
		showAchievements();
		ShadowActivity.IntentForResult started = shadowOf(_activity).getNextStartedActivityForResult();
		assertEquals(5, started.requestCode);
		assertEquals("games.ACHIEVEMENTS", started.intent.getAction());
		// Progress of 100 on the achievement chosen by index 0 is expected to unlock it.
		openAchievement(0);
		updateAchievement(100);
		assertEquals("unlock YOUR_ACHIEVEMENT_ID\n", log("Games"));
	}

	@Test
	public void signedOutGamesCallsDoNothing() {
		// Once sign-in has failed, every games call should skip the Games stub, so nothing is
		// started or logged.
		_instance.onSignInFailed();
		openLeaderboardUI();
		submitScoreToLeaderboard(1);
		showAchievements();
		updateAchievement(100);
		assertNull(shadowOf(_activity).getNextStartedActivityForResult());
		assertEquals("", log("Games"));
	}

	@Test
	public void nativeCallbacksRunWithTheirValues() {
		// The map's keys and values are passed in reverse order, yet the expected text lists k1
		// first, while the vector keeps the order it was given.
		JavaCpp.voidCallback(callback(0));
		assertEquals("run", got());
		JavaCpp.voidVectorCallback(callback(1), new String[] { "b", "a" });
		assertEquals("b;a;", got());
		JavaCpp.voidMapCallback(callback(2), new String[] { "k2", "k1" }, new String[] { "v2", "v1" });
		assertEquals("k1=v1;k2=v2;", got());
	}
}
