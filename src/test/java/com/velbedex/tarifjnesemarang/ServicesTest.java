/*
 * Checks ads, analytics screen views, the log command and the rating prompt. The ad and analytics
 * classes only log what they are given: InterstitialAd logs its loads and shows, and Tracker logs
 * each screen view under the GoogleAnalytics tag. So the tests count log lines, and read the
 * rating prompt back from the dialog shadow.
 */
package com.velbedex.tarifjnesemarang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.view.component.CostDetailActivity;
import com.velbedex.tarifjnesemarang.view.component.MainActivity;
import com.velbedex.tarifjnesemarang.view.component.SplashActivity;
import com.velbedex.tarifjnesemarang.view.component.StartUpActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTestSupport {

	@Test
	public void bannersShowAndTheInterstitialShowsOnTheFirstBackOnly() throws Exception {
		MainActivity main = openMain();
		assertTrue(((LinearLayout) main.findViewById(R.id.layoutAdmob)).getChildAt(0) instanceof AdView);
		assertTrue(logged("InterstitialAd", "loaded"));

		// The first back shows the interstitial and keeps the activity open. Show clears the
		// loaded flag, so the second back finishes the activity instead and the count stays at 1.
		back(main);
		assertEquals(1, logCount("InterstitialAd", "shown"));
		assertFalse(main.isFinishing());
		back(main);
		assertEquals(1, logCount("InterstitialAd", "shown"));
		assertTrue(main.isFinishing());

		CostDetailActivity detail = Robolectric.buildActivity(CostDetailActivity.class).setup().get();
		assertTrue(((LinearLayout) detail.findViewById(R.id.layoutAdmob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachScreenSendsItsScreenView() throws Exception {
		openMain();
		Robolectric.buildActivity(CostDetailActivity.class).setup();
		for (String name : new String[] {StartUpActivity.NAME, SplashActivity.NAME, MainActivity.NAME, CostDetailActivity.NAME}) {
			// Tracker logs trackingId, hit type and screen name, so each screen's NAME must follow
			// "screenview:"; the failure message is the name that was missing.
			assertTrue(name, logged("GoogleAnalytics", "screenview: " + name));
		}
	}

	@Test
	public void logCommandWritesEachLevelWithItsException() {
		Exception failure = new Exception("failure");
		ApplicationFacade facade = ApplicationFacade.getInstance();
		facade.sendNotification("LogCommand", LogFactory.newLogError("LogTest", "error", failure));
		facade.sendNotification("LogCommand", LogFactory.newLogDebug("LogTest", "debug"));
		facade.sendNotification("LogCommand", LogFactory.newLogInfo("LogTest", "info"));
		facade.sendNotification("LogCommand", LogFactory.newLogVerbose("LogTest", "verbose", "no exception"));

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogTest");
		// Items are expected in the order sent, so each notification must be logged before the
		// next is sent.
		int[] levels = {Log.ERROR, Log.DEBUG, Log.INFO, Log.VERBOSE};
		for (int i = 0; i < levels.length; i++) {
			assertEquals(levels[i], logs.get(i).type);
		}
		assertSame(failure, logs.get(0).throwable);
		// The verbose entry, given a string rather than an exception, carries no throwable.
		assertNull(logs.get(3).throwable);
	}

	@Test
	public void ratingPromptAsksOnceAfterThreeLaunches() throws Exception {
		openMain();
		Robolectric.buildActivity(MainActivity.class).setup();
		// openMain and this setup are launches one and two, below Appirater's threshold of three.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Robolectric.buildActivity(MainActivity.class).setup();
		// The third launch reaches three, stores asked and shows the dialog.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		Robolectric.buildActivity(MainActivity.class).setup();
		// With asked stored, appLaunched returns at once, so no new dialog appears.
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	private static void back(MainActivity main) {
		// Down then up, because Activity handles the back key on its key-up.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
