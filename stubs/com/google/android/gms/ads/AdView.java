// Stand-in for Google Mobile Ads' banner: a plain grey bar that logs what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	String _adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores adSize: always full width, 50 dp high.
	 */
	public void setAdSize(AdSize adSize) {
		setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "load " + _adUnitId);
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.LTGRAY);
	}
}
