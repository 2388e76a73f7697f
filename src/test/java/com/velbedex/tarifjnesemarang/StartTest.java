/*
 * Checks the first two screens. StartUpActivity shows the title and description, resets the splash
 * preference, registers with the facade, fills the database and starts SplashActivity.
 * SplashActivity then starts MainActivity once, after three seconds.
 */
package com.velbedex.tarifjnesemarang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.helper.DatabaseManager;
import com.velbedex.tarifjnesemarang.view.component.MainActivity;
import com.velbedex.tarifjnesemarang.view.component.SplashActivity;
import com.velbedex.tarifjnesemarang.view.component.StartUpActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

	@Test
	public void startUpShowsTheAppLoadsTheDatabaseAndOpensTheSplash() throws Exception {
		// Set to true first, so the test shows StartUpActivity writing it back to false.
		preferences().edit().putBoolean("splash", true).commit();
		StartUpActivity activity = startUp();

		// The name and version are separated by two spaces.
		assertEquals("Tarif JNE Semarang  1.0", text(activity, R.id.title));
		assertEquals(activity.getString(R.string.app_description), text(activity, R.id.description));
		assertEquals(View.GONE, activity.findViewById(R.id.development).getVisibility());
		assertFalse(preferences().getBoolean("splash", true));
		assertTrue(logged(StartUpActivity.NAME, "START APPLICATION"));
		// The facade keeps this activity as its current one.
		assertSame(activity, ApplicationFacade.getInstance().getActivity());
		// The first run's loading leaves 14 cities and 40 costs.
		assertEquals(14, DatabaseManager.getHelper().getDao(City.class).countOf());
		assertEquals(40, DatabaseManager.getHelper().getDao(Cost.class).countOf());
		assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void splashOpensMainOnceAfterThreeSeconds() throws Exception {
		startUp();
		SplashActivity splash = next(SplashActivity.class);
		assertEquals("Tarif JNE Semarang  1.0", text(splash, R.id.title));
		assertEquals(View.GONE, splash.findViewById(R.id.development).getVisibility());

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(splash.isFinishing());
		// Still open after 2 seconds and finishing by 3, so the delay falls in that range.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

		// the splash preference is set now: another splash opens nothing
		Robolectric.buildActivity(SplashActivity.class).setup();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// null, because the second splash started no activity.
		assertNull(nextStarted());
	}
}
