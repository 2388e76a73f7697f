/*
 * Tests the model helpers one at a time, each against Robolectric's shadows or a local server.
 * Each test checks what the helper leaves behind: a written picture, a returned string, a
 * connectivity answer, a started chooser or the rows a screen shows.
 */
package com.velbedex.tarifjnesemarang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.velbedex.tarifjnesemarang.model.helper.FileHelper;
import com.velbedex.tarifjnesemarang.model.helper.HTTPHelper;
import com.velbedex.tarifjnesemarang.model.helper.NetworkHelper;
import com.velbedex.tarifjnesemarang.model.helper.ShareHelper;
import com.velbedex.tarifjnesemarang.model.proxy.CityDataDummy;
import com.velbedex.tarifjnesemarang.model.proxy.CostDataDummy;
import com.velbedex.tarifjnesemarang.view.component.CostDetailActivity;
import com.velbedex.tarifjnesemarang.view.component.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestSupport {

	@Test
	public void fileHelperCopiesAndResizesAPictureInThePicturesFolder() throws Exception {
		// A 640x480 PNG source, so both the resize and the change of format show in the copy.
		File source = File.createTempFile("source", ".png");
		try (OutputStream out = new FileOutputStream(source)) {
			Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Names are IMG_, then an 8-digit and a 6-digit group, then .jpg, in a subfolder of the
		// public Pictures directory.
		File copy = FileHelper.getNewImageName();
		assertTrue(copy.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
		assertEquals(FileHelper.getImagePath(copy.getName()), copy.getPath());
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"alphinetechtarifjnesemarang"), copy.getParentFile());

		FileHelper.copy(source, copy);
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(copy.getPath(), bounds);
		// The copy is 1280x800 from a 640x480 source: the width doubles but the height grows only
		// by 5/3, so it is not a uniform scale.
		assertEquals(1280, bounds.outWidth);
		assertEquals(800, bounds.outHeight);
		try (FileInputStream jpeg = new FileInputStream(copy)) {
			// The first two bytes are read big-endian; 0xFF 0xD8 starts a JPEG, so the PNG was
			// re-encoded.
			assertEquals(0xFFD8, jpeg.read() << 8 | jpeg.read());
		}

		// Lines are joined without a separator, so the newlines are dropped.
		assertEquals("line oneline two", FileHelper.getStringFromInputStream(new ByteArrayInputStream("line one\nline two\n".getBytes())));
	}

	@Test
	public void httpHelperReadsThePageBodyOnlyForStatus200() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "<html>\n<body>tarif</body>\n</html>".getBytes();
			// Every other path gets 404 with the same body, so the empty result shows that the
			// body is dropped for a non-200 status.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/tarif") ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String address = "http://127.0.0.1:" + server.getAddress().getPort();
			assertEquals("<html><body>tarif</body></html>", HTTPHelper.getHTML(address + "/tarif"));
			assertEquals("", HTTPHelper.getHTML(address + "/missing"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void networkHelperTellsAConnectedNetworkFromNone() {
		Application application = RuntimeEnvironment.getApplication();
		assertTrue(NetworkHelper.hasConnection(application));

		ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
		// Both the network list and the active NetworkInfo are cleared before hasConnection is
		// asked again.
		shadowOf(connectivity).clearAllNetworks();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(NetworkHelper.hasConnection(application));
	}

	@Test
	public void shareHelperStartsAChooserWithTheImageAndTitle() {
		Uri image = Uri.parse("content://com.velbedex.tarifjnesemarang/tarif.jpg");
		Application application = RuntimeEnvironment.getApplication();
		ShareHelper.share(image, "Tarif JNE", application);

		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(application.getString(R.string.share_listing), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The send intent rides inside the chooser as EXTRA_INTENT. The chooser's title is the
		// share_listing string, while the send intent's title is the one passed in.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Tarif JNE", share.getStringExtra(Intent.EXTRA_TITLE));
	}

	@Test
	public void dummySourcesReachTheMainAndDetailScreens() throws Exception {
		MainActivity main = openMain();
		// Called after the main screen is open, the dummy's five cities replace the list in their
		// own unsorted order.
		new CityDataDummy().getAllCity("");
		assertEquals(Arrays.asList("Bandung", "Jakarta", "Surabaya", "Semarang", "Yogyakarta"),
				rows((ListView) main.findViewById(R.id.lstData), R.id.txtName));

		// Built without an intent; its city and services come from the dummy calls that follow.
		CostDetailActivity detail = Robolectric.buildActivity(CostDetailActivity.class).setup().get();
		new CityDataDummy().getDetailCity(1);
		new CostDataDummy().getDetailCost(1);
		assertEquals("bandung", text(detail, R.id.txtCityTo));
		assertEquals(Arrays.asList("REG", "YES", "OKE"), rows((ListView) detail.findViewById(R.id.lstData), R.id.txtService));
	}
}
