/*
 * Reports one screen view: casts the notification body to Analytics, gets a tracker for its
 * activity, sets the screen name and sends a screen-view hit.
 */
package com.velbedex.tarifjnesemarang.controller;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velbedex.tarifjnesemarang.model.domain.analytics.Analytics;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;

public class StartGoogleAnalyticCommand extends SimpleCommand {
	public static final String NAME = "StartGoogleAnalyticCommand";
	
	@Override
	public void execute(INotification notification) {
		try {
			Analytics analytics = (Analytics) notification.getBody();
			
			// A new tracker is made on every call; nothing is kept between notifications.
			Tracker tracker = GoogleAnalytics.getInstance(analytics.getActivity()).newTracker("YOUR_GOOGLE_ANALYTICS_TRACKING_ID");
			tracker.setScreenName(analytics.getName());
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		} catch (Exception e) {
			// Any failure, including a body that isn't an Analytics, is logged through LogCommand
			// and not rethrown.
			sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't send screen view", e));
		}
	}
}
