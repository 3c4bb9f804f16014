// Stand-in for the Play Games sample's GameHelper: onStart signs a stand-in player in, within the attempts allowed.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	GoogleApiClient _apiClient = new GoogleApiClient();
	GameHelperListener _listener;
	int _maxAutoSignInAttempts = 3;
	int _autoSignInAttempts;

	public GameHelper(Activity activity, int clients) {
	}

	public void setup(GameHelperListener listener) {
		_listener = listener;
	}

	public void setMaxAutoSignInAttempts(int max) {
		_maxAutoSignInAttempts = max;
	}

	/**
	 * Success is reported at once, with no connection made; the real helper connects its client
	 * and reports the outcome later.
	 */
	public void onStart(Activity activity) {
		if (_autoSignInAttempts < _maxAutoSignInAttempts) {
			_autoSignInAttempts++;
			_listener.onSignInSucceeded();
		}
	}

	public void onStop() {
		Log.i("Games", "disconnected");
	}

	public GoogleApiClient getApiClient() {
		return _apiClient;
	}
}
