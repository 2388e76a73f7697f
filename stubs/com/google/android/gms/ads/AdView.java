// Stand-in for Google Mobile Ads' AdView, which can't be had here: an empty view that fetches no ad and logs what it loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// a smart banner: the whole width, 50dp high, instead of all the room that View takes by default
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
	}

	/**
	 * Logs only, while the real AdView fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "Banner " + adUnitId + " (" + adSize + ") loaded" + adRequest);
	}
}
