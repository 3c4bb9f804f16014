// Stand-in for Google Play Games: its screens are intents that name them; scores and unlocks are logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
	public static class Leaderboards {
		/**
		 * The client is ignored here, so no sign-in is needed, whereas the real calls require a
		 * connected client.
		 */
		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			return new Intent("games.LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Log.i("Games", "score " + score + " to " + leaderboardId);
		}
	}

	public static class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("games.ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient apiClient, String achievementId) {
			Log.i("Games", "unlock " + achievementId);
		}
	}
}
