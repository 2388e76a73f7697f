/*
 * Drives the main screen over the fourteen cities loaded at startup. It covers the sorted list and
 * its letter index, filtering by typed text, the offline toast, the refresh menu item, and a tap
 * that opens a city's costs. Each test opens the app through openMain, acts through search, taps
 * or menu calls, and reads the list back with rows.
 */
package com.velbedex.tarifjnesemarang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.velbedex.tarifjnesemarang.model.helper.StringMatcher;
import com.velbedex.tarifjnesemarang.view.component.CostDetailActivity;
import com.velbedex.tarifjnesemarang.view.component.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestSupport {

	/**
	 * The fourteen names in display order, matching the 14 City rows StartTest expects in the
	 * database.
	 */
	private static final List<String> ALL = Arrays.asList("Ambarawa", "Bandung", "Batam", "Denpasar", "Jakarta",
			"Jepara", "Kudus", "Makassar", "Medan", "Pekalongan", "Salatiga", "Solo", "Surabaya", "Yogyakarta");

	@Test
	public void mainListsEveryCitySortedWithALetterIndex() throws Exception {
		ListView list = (ListView) openMain().findViewById(R.id.lstData);
		assertEquals(ALL, rows(list, R.id.txtName));

		assertTrue(list.isFastScrollEnabled());
		SectionIndexer index = (SectionIndexer) list.getAdapter();
		List<Object> letters = Arrays.asList(index.getSections());
		// S gives Salatiga's row, 10. Z, which has no city, gives 13, the row of Yogyakarta. Medan
		// at row 8 falls under M.
		assertEquals(ALL.indexOf("Salatiga"), index.getPositionForSection(letters.indexOf("S")));
		assertEquals(ALL.indexOf("Yogyakarta"), index.getPositionForSection(letters.indexOf("Z")));
		assertEquals(letters.indexOf("M"), index.getSectionForPosition(ALL.indexOf("Medan")));
		// Kend starts the second word of Kabupaten Kendal, not the first, and still matches.
		assertTrue(StringMatcher.match("Kabupaten Kendal", "Kend"));
	}

	@Test
	public void searchListsTheCitiesThatStartWithTheFilterInAnyCase() throws Exception {
		MainActivity main = openMain();
		ListView list = (ListView) main.findViewById(R.id.lstData);

		// sU gives only Surabaya, not Salatiga or Solo, so matching ignores case and compares the
		// start of the name.
		search(main, "sU");
		assertEquals(Arrays.asList("Surabaya"), rows(list, R.id.txtName));
		search(main, "Semarang Barat");
		assertEquals(Collections.emptyList(), rows(list, R.id.txtName));
		search(main, "");
		assertEquals(ALL, rows(list, R.id.txtName));
	}

	@Test
	public void searchWithoutNetworkShowsTheToastAndKeepsTheList() throws Exception {
		MainActivity main = openMain();
		ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).clearAllNetworks();
		shadowOf(connectivity).setActiveNetworkInfo(null);

		search(main, "Su");
		assertEquals(main.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast());
		// The list keeps the fourteen rows it had before the failed search.
		assertEquals(ALL, rows((ListView) main.findViewById(R.id.lstData), R.id.txtName));
	}

	@Test
	public void refreshSearchesAgainWithTheFilterText() throws Exception {
		MainActivity main = openMain();
		((EditText) main.findViewById(R.id.txtNameFilter)).setText("ba");

		RoboMenu menu = new RoboMenu(main);
		// For FEATURE_OPTIONS_PANEL, onCreatePanelMenu calls onCreateOptionsMenu, which fills the
		// RoboMenu without an action bar.
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem refresh = menu.getItem(0);
		assertEquals(main.getString(R.string.refresh), refresh.getTitle());
		assertNotNull(refresh.getIcon());
		// Selecting refresh runs the search with the text already typed, with no Enter key.
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, refresh);

		assertEquals(Arrays.asList("Bandung", "Batam"), rows((ListView) main.findViewById(R.id.lstData), R.id.txtName));
	}

	@Test
	public void tappingACityShowsItsServicesFromSemarang() throws Exception {
		ListView list = (ListView) openMain().findViewById(R.id.lstData);
		int position = ALL.indexOf("Jakarta");
		// Jakarta's row is 4 in ALL; the same number is passed as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Jakarta's city id is 1; 0 comes back only when the tap stored nothing.
		assertEquals(1, preferences().getInt("share_city_id", 0));

		CostDetailActivity detail = next(CostDetailActivity.class);
		assertEquals("Semarang", text(detail, R.id.txtCityFrom));
		assertEquals("Jakarta", text(detail, R.id.txtCityTo));
		ListView costs = (ListView) detail.findViewById(R.id.lstData);
		// In this data the rows come in rising first-kilo price: OKE 9000, REG 12000, YES 21000.
		assertEquals(Arrays.asList("OKE", "REG", "YES"), rows(costs, R.id.txtService));
		assertEquals(Arrays.asList("9000", "12000", "21000"), rows(costs, R.id.txtFirstKg));
		assertEquals(Arrays.asList("9000", "12000", "19000"), rows(costs, R.id.txtSecondKg));
		assertEquals(Arrays.asList("3-4 hari", "2-3 hari", "1 hari"), rows(costs, R.id.txtEstimateArrive));
	}

	private static void search(MainActivity main, String text) {
		EditText filter = (EditText) main.findViewById(R.id.txtNameFilter);
		filter.setText(text);
		// Only the key-down of Enter is sent; the tests expect that alone to run the search.
		filter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}
}
