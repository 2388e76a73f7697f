// Stand-in for Google Mobile Ads' InterstitialAd, which can't be had here: fetches nothing, counts a request as loaded and logs what it loads and shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		Log.i("InterstitialAd", "Interstitial " + adUnitId + " loaded" + adRequest);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "Interstitial " + adUnitId + " shown");
	}
}
