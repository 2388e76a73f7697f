/*
 * Gives each Robolectric test a clean start and a way through the app's screens. resetStatics runs
 * before every test. startUp launches StartUpActivity from a launcher intent and waits for queued
 * background loading. openMain then follows the intents each screen starts, through SplashActivity
 * to MainActivity. The other helpers read back rows, texts, preferences and log lines.
 */
package com.velbedex.tarifjnesemarang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.velbedex.tarifjnesemarang.model.helper.DatabaseManager;
import com.velbedex.tarifjnesemarang.view.component.MainActivity;
import com.velbedex.tarifjnesemarang.view.component.SplashActivity;
import com.velbedex.tarifjnesemarang.view.component.StartUpActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android does, on a fresh facade and database for each test. */
public abstract class AppTestSupport {

	@Before
	public void resetStatics() throws Exception {
		// Robolectric keeps the statics of one class loader across tests
		if (DatabaseManager.getHelper() != null) {
			// Closes the previous test's helper before the field holding it is cleared.
			DatabaseManager.getHelper().close();
		}
		// Clears the private static fields instance and helper by reflection; if either is renamed
		// in DatabaseManager, getDeclaredField throws and every test here fails.
		for (String name : new String[] {"instance", "helper"}) {
			Field field = DatabaseManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		// Removes the PureMVC multicore core keyed by ApplicationFacade.NAME, together with
		// everything registered in it.
		Facade.removeCore(ApplicationFacade.NAME);
	}

	protected static StartUpActivity startUp() throws InterruptedException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), StartUpActivity.class.getName());
		StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class, launcher).setup().get();
		// the first run loads the assets in DatabaseHelper's AsyncTasks, on real threads
		CountDownLatch loaded = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so countDown runs only after
		// every task queued on it earlier has finished; await waits for that, for 60 seconds at
		// most.
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		loaded.await(60, TimeUnit.SECONDS);
		return activity;
	}

	protected static MainActivity openMain() throws InterruptedException {
		startUp();
		next(SplashActivity.class);
		// The splash starts MainActivity after a delay; idling the main looper for 3 seconds lets
		// that start run.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return next(MainActivity.class);
	}

	/**
	 * Removes and returns the next activity intent recorded by the application shadow, or null
	 * when none is left.
	 */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static <T extends Activity> T next(Class<T> type) {
		Intent intent = nextStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static List<String> rows(ListView list, int textId) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is drawn with a null convertView, so rows off screen are read too; an empty
			// adapter gives an empty list.
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return rows;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	protected static boolean logged(String tag, String message) {
		return logCount(tag, message) > 0;
	}

	protected static long logCount(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(message)).count();
	}
}
