/*
 * Shows banner and interstitial ads through the Google Mobile Ads SDK from a single lazily created
 * instance. A banner is built and inserted into the activity's layout on each showAdmob call. The
 * interstitial must first be requested with loadAdmobInterstitial, which stores it in a field;
 * showAdmobInterstitial later displays it only once it has finished loading. Any failure is caught
 * and reported as an error log instead of being thrown.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
	
	public static final String NAME = "Admob";
	
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static Admob admob;
	
	private AdView 					adView;
	private LinearLayout 			layoutAdmob;
	private InterstitialAd 			interstitialAd;
	
	public static Admob getInstance() {
		try {
			if (admob == null) {
				admob = new Admob();
			}
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create instance", e));
		}
		return admob;
	}
	
	/**
	 * Each call creates a new AdView and adds it to layoutAdmob, next to any banner added by an
	 * earlier call.
	 */
	public void showAdmob(Activity activity) {
		try {
			// Both literal comparisons are always true, so the first inner branch runs. The else
			// branch differs only in registering a test device on the request.
			if ("TRUE".equals("TRUE")) {
				if ("FALSE".equals("FALSE")) {
					adView = new AdView(activity);
					adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
					adView.setAdSize(AdSize.SMART_BANNER);
					// The current activity layout must contain a LinearLayout with id layoutAdmob.
					// Without it the cast result is null, the next call throws, and the error is
					// logged.
					layoutAdmob = (LinearLayout) activity.findViewById(R.id.layoutAdmob);
					layoutAdmob.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					layoutAdmob.addView(adView);
					AdRequest adRequest 	= new AdRequest.Builder().build();
					adView.loadAd(adRequest);
				} else {
					AdRequest adRequest 	= new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
					adView = new AdView(activity);					
					adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
					adView.setAdSize(AdSize.SMART_BANNER);
					layoutAdmob = (LinearLayout) activity.findViewById(R.id.layoutAdmob);
					layoutAdmob.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					layoutAdmob.addView(adView);
					adView.loadAd(adRequest);
				}
			}
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show Admob", e));
		}
	}
	
	/**
	 * Replaces any earlier interstitial with a new one and starts loading it. The load finishes
	 * later, so showing it right away may find it not yet loaded.
	 */
	public void loadAdmobInterstitial(Activity activity) {
		try {
			if ("TRUE".equals("TRUE")) {
				if ("FALSE".equals("FALSE")) {
					interstitialAd = new InterstitialAd(activity);
					interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
					AdRequest adRequest 	= new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
				} else {
					interstitialAd = new InterstitialAd(activity);
					interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
					AdRequest adRequest 	= new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
					interstitialAd.loadAd(adRequest);
				}
			}
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't load Admob interstitial", e));
		}
	}
	
	public void showAdmobInterstitial() {
		try {
			if ("TRUE".equals("TRUE")) {
				// Throws if loadAdmobInterstitial was never called, which the catch reports. If
				// the ad is still loading, nothing is shown and the call does nothing.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't display Admob interstitial", e));	
		}
	}
}
