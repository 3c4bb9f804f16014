/*
 * Creates an AdMob banner pinned to the bottom centre of the activity's main layout and an
 * interstitial ad, and exposes static JNI entry points that act on the single instance made by
 * setup. The interstitial follows a small state machine: loadFullAds moves NONE or SHOWED to
 * LOADING, the listener moves it to LOADED or back to NONE, showFullAds moves LOADED to SHOWED,
 * and closing the ad starts the next load. SDK calls from the public methods are posted to the UI
 * thread.
 */
package com.rennovel.social;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rennovel.racingrush.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBridge {
	/**
	 * NONE and SHOWED allow a new load, LOADING blocks duplicate requests, and only LOADED allows
	 * showing.
	 */
	enum FullAdsState {
		NONE,
		LOADING,
		LOADED,
		SHOWED
	}
	AppActivity _activity;
	AdView _banner;
	InterstitialAd _interstitialAd;
	/**
	 * Declared volatile so that a write from one thread, such as an ad callback, is seen by JNI
	 * callers on another thread.
	 */
	volatile FullAdsState _fullAdsState = FullAdsState.NONE;
	AdListener _adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			_fullAdsState = FullAdsState.LOADED;
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode) {
			_fullAdsState = FullAdsState.NONE;
		}
		
		// The state is reset to NONE first so that the loadFullAds call right after passes its
		// guard and fetches the next ad.
		@Override
		public void onAdClosed() {
			_fullAdsState = FullAdsState.NONE;
			loadFullAds();
		}
	};
	static AdmobBridge instance;
	/**
	 * Replaces any earlier instance, and the static JNI methods read instance, so they must not be
	 * called before setup.
	 */
	public static final AdmobBridge setup(AppActivity activity) {
		instance = new AdmobBridge();
		instance._activity = activity;
		instance.init();
		return instance;
	}
	void init() {
		_banner = new AdView(_activity); 
        _banner.setAdSize(AdSize.SMART_BANNER); 
        // The banner starts hidden, and only showBanner changes its visibility.
        _banner.setVisibility(View.INVISIBLE);
        _banner.setBackgroundColor(Color.TRANSPARENT);
        _banner.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_BANNER));

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.WRAP_CONTENT, 
        		FrameLayout.LayoutParams.WRAP_CONTENT,  
                Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        
        AdRequest adRequest = new AdRequest.Builder()
                                .tagForChildDirectedTreatment(true) 
                                .build();
        
        _banner.loadAd(adRequest);
        
        _activity.getMainLayout().addView(_banner,param);
        
        _interstitialAd = new InterstitialAd(_activity);
        _interstitialAd.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_FULL));
        _interstitialAd.setAdListener(_adListener);
        
        loadFullAds();
	}
	
	public void loadFullAds() {
		 // The state is set to LOADING before the UI-thread post, so a second call made before the
		 // post runs finds LOADING and is ignored.
		 if(_fullAdsState == FullAdsState.NONE || _fullAdsState == FullAdsState.SHOWED) {
			 _fullAdsState = FullAdsState.LOADING;
			 _activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_interstitialAd.loadAd(new AdRequest.Builder()
					                            .tagForChildDirectedTreatment(true)
					                            .build());
				}
			});
		 } 
	}
		
	public void showFullAds() {
		if(_fullAdsState == FullAdsState.LOADED) {
			_fullAdsState = FullAdsState.SHOWED;
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_interstitialAd.show();
				}
			});
		} else {
			// LOADING and SHOWED do nothing here, and only NONE, for example after a failed load,
			// starts a fresh load.
			if(_fullAdsState == FullAdsState.NONE) {
				loadFullAds();
			}
		}
	}
	
	public void showBanner(final boolean visible) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_banner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}
	
	public void onResume() {
		_banner.resume();
	}
	
	public void onPause() {
		_banner.pause();
	}
	
	public void onDestroy() {
		_banner.destroy();
	}
	/// JNI 
	public static boolean canShowFullAdsJNI() {
		return instance._fullAdsState == FullAdsState.LOADED;
	}
	
	public static void showFullAdsJNI() {
		instance.showFullAds();
	}
	
	public static void showBannerJNI(boolean visible) {
		instance.showBanner(visible);
	}
}
