/*
 * Wraps a games sign-in helper and offers static calls to show leaderboards and achievements,
 * submit scores and unlock achievements. All state is static: setup creates the helper, registers
 * the new instance as its listener and fills the id arrays. The sign-in callbacks set
 * gpgAvailable, which gates each UI, submit and unlock call. Leaderboard and achievement use takes
 * two steps: openLeaderboard or openAchievement stores an index, and later calls look up the id at
 * that index.
 */
package com.rennovel.social;

import android.app.Activity;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.cpp.AppActivity;

public class GooglePlayServiceBridge implements GameHelper.GameHelperListener{
	static AppActivity currentContext;
	static GameHelper _gameHelper;
	static boolean gpgAvailable;
	static int currentLeaderboardID;
	static int currentAchievementID;
	static String[] leaderboardIDs;
	static String[] achievementIDs;
	//////////////////////////////////////////SINGLETON
	static GooglePlayServiceBridge _instance;
	
	public static void setup(AppActivity activity)
	{	
		_instance = new GooglePlayServiceBridge();
		currentContext = activity;
		//SetupGooglePlayGames
		_gameHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
		_gameHelper.setup(_instance);
		_gameHelper.setMaxAutoSignInAttempts(1);
		
		// Indices in currentLeaderboardID must stay within this array; an out-of-range index throws inside
		// the posted runnable.
		leaderboardIDs = new String[]
				{ "YOUR_LEADERBOARD_ID" };
		// currentAchievementID must likewise stay within this array.
		achievementIDs = new String[]
				{ "YOUR_ACHIEVEMENT_ID" };
	}
	
	/**
	 * Forwards the activity lifecycle to the helper, and setup must have run first so that
	 * _gameHelper is set.
	 */
	public static void  onStart(Activity activity) {
		_gameHelper.onStart(activity);
	}
	
	public static void onStop() {
		_gameHelper.onStop();
	}
	@Override
	public void onSignInSucceeded() {
		gpgAvailable = true;
	}
	@Override
	public void onSignInFailed() {
		gpgAvailable = false;
	}
	public static void openLeaderboard(int leaderboardID) {
		currentLeaderboardID = leaderboardID;
	}
	
	public static void openLeaderboardUI() {
		if(gpgAvailable) {
			currentContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Request codes 2 here and 5 in showAchievements come back to the activity's
					// onActivityResult.
					currentContext.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(_gameHelper.getApiClient(),leaderboardIDs[currentLeaderboardID]),2); 
				}
			});
		}
	}
	
	public static boolean isGPGSupported() {
		return gpgAvailable;
	}
	/**
	 * The score is captured as a final, but the leaderboard id is read only when the runnable
	 * runs, so a call to openLeaderboard in between changes which board receives the score.
	 */
	public static void submitScoreToLeaderboard(final int score) {
		if(gpgAvailable) {
			currentContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Games.Leaderboards.submitScore(_gameHelper.getApiClient(),
							leaderboardIDs[currentLeaderboardID],
							score);
				}
			});
		}
		
	}
	
	public static void showAchievements() {
		if(gpgAvailable) {
			currentContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					currentContext.startActivityForResult(Games.Achievements.getAchievementsIntent(_gameHelper.getApiClient()), 5);
				}
			});
		}
	}
	
	public static void openAchievement(int achievementID) {
		currentAchievementID = achievementID;
	}
	
	/**
	 * Unlocks the achievement at currentAchievementID on the calling thread, without posting to
	 * the UI thread.
	 */
	public static void updateAchievement(int percentage) {
		if(gpgAvailable) {
			Games.Achievements.unlock(_gameHelper.getApiClient(), achievementIDs[currentAchievementID]);
		}
	}
}
