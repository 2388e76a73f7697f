/*
 * Pairs an activity with a screen name; StartGoogleAnalyticCommand reads both from its
 * notification body.
 */
package com.velbedex.tarifjnesemarang.model.domain.analytics;

import android.app.Activity;

public class Analytics {
	
	private Activity activity;
	private String name;
	
	public Analytics(Activity activity, String name) {
		this.activity = activity;
		this.name = name;
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public String getName() {
		return name;
	}
}
