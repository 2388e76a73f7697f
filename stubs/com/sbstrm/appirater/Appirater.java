// Small working replacement for the Appirater rating prompt, which can't be had here: counts the app's launches
// and, after LAUNCHES_UNTIL_PROMPT of them, asks the user once to rate the app in its store.
package com.sbstrm.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Appirater {
	public static final int LAUNCHES_UNTIL_PROMPT = 3;

	private static final String PREFERENCES = "appirater";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String ASKED = "asked";

	public static void appLaunched(final Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		if (preferences.getBoolean(ASKED, false)) {
			return;
		}
		int launches = preferences.getInt(LAUNCH_COUNT, 0) + 1;
		boolean ask = launches >= LAUNCHES_UNTIL_PROMPT;
		preferences.edit().putInt(LAUNCH_COUNT, launches).putBoolean(ASKED, ask).commit();
		if (ask) {
			new AlertDialog.Builder(context)
					.setTitle("Rate this app")
					.setMessage("If you enjoy using this app, would you take a moment to rate it?")
					.setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + context.getPackageName())));
						}
					})
					.setNegativeButton("No, thanks", null)
					.show();
		}
	}
}
