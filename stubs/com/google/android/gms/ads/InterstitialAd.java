// Stand-in for Google Mobile Ads' interstitial: every load succeeds; show() opens a full-screen placeholder.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

public class InterstitialAd {
	Context _context;
	String _adUnitId;
	AdListener _listener;

	public InterstitialAd(Context context) {
		_context = context;
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "load " + _adUnitId);
		// Success is posted to the main looper and never fails here, whereas real loads can report
		// onAdFailedToLoad.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_listener.onAdLoaded();
			}
		});
	}

	public void show() {
		TextView ad = new TextView(_context);
		ad.setText("Ad");
		Dialog dialog = new Dialog(_context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface closed) {
				_listener.onAdClosed();
			}
		});
		dialog.show();
	}
}
