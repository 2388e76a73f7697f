package com.velbedex.tarifjnesemarang;

import android.widget.ListView;

import com.velbedex.tarifjnesemarang.view.component.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric: the launcher's StartUpActivity, the splash, then the main screen's list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

	@Test
	public void start() throws Exception {
		MainActivity main = openMain();
		// Prints the list to the test output instead of asserting on it.
		System.out.println("MainActivity lists: " + rows((ListView) main.findViewById(R.id.lstData), R.id.txtName));
	}
}
