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

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "Banner " + adUnitId + " (" + adSize + ") loaded" + adRequest);
	}
}
