/*
 * Runs AppUpgradeService against an HTTP server on a free local port. The server serves the
 * build's package archive and a file that is not a package, and counts every request in hits.
 * start builds the service with a downloadUrl extra, then polls with real sleeps and main-looper
 * idles until the static downloading flag is off and no notification is left, giving up after ten
 * seconds. The download is expected in the sdcard directory, named by the URL's MD5 in hex
 * followed by the new_ver preference. Results are read from the file bytes, the notification's
 * views, toasts and the install intent.
 */
package com.midemex.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.midemex.R;
import com.midemex.TestSupport;
import com.midemex.app.AppManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

/** AppUpgradeService downloads from a local server, shows progress, installs or reports. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	private HttpServer server;
	private String base;
	/**
	 * Incremented on the server's threads while the test reads it, so it is atomic.
	 */
	private final AtomicInteger hits = new AtomicInteger();
	private byte[] apk;
	private Application app;
	private NotificationManager nm;

	@Before
	public void setUp() throws Exception {
		TestSupport.passCheck();
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The build's own resource package is a valid package archive.
		apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
		// Port 0 lets the system pick a free port; base is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/app.apk", apk);
		serve("/junk.apk", "no package".getBytes());
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void serve(String path, byte[] body) {
		server.createContext(path, ex -> {
			hits.incrementAndGet();
			// The exact body length is sent as the content length, and the exchange is closed
			// after writing.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Starts the service as the system would and waits until its download has ended. */
	private AppUpgradeService start(String url) throws Exception {
		Intent intent = new Intent(app, AppUpgradeService.class).putExtra("downloadUrl", url);
		AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent)
				.create().startCommand(0, 1).get();
		// The download runs on another thread and reports through the main looper, so the loop
		// sleeps in real time and idles the main looper until both the flag and the notification
		// clear.
		long end = System.currentTimeMillis() + 10000;
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while ((AppUpgradeService.downloading || shadowOf(nm).size() > 0)
				&& System.currentTimeMillis() < end);
		assertFalse("download still running", AppUpgradeService.downloading);
		return service;
	}

	private File target(String url, int version) throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes());
		// %032x pads the digest to 32 hex digits, keeping leading zeros, and the version is
		// appended after it. With version 3, the name is the 32 digits followed by "3".
		return new File(AppManager.getSdcardDir(), String.format("%032x", new BigInteger(1, md5)) + version);
	}

	private void assertInstallStarted(File file) {
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void downloadsShowsProgressAndInstalls() throws Exception {
		// Version 3 becomes the suffix of the target file's name.
		app.getSharedPreferences("Preferences", 0).edit().putInt("new_ver", 3).commit();
		String url = base + "/app.apk";
		AppUpgradeService service = start(url);

		File file = target(url, 3);
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		// The notification's RemoteViews are inflated to read its final state: the bar at 100 and
		// the progress block hidden.
		View shown = service.notification.contentView.apply(app, null);
		assertEquals(100, ((ProgressBar) shown.findViewById(R.id.app_upgrade_progressbar)).getProgress());
		assertEquals(View.GONE, shown.findViewById(R.id.app_upgrade_progressblock).getVisibility());
		assertEquals(app.getString(R.string.app_upgrade_download_sucess), ShadowToast.getTextOfLatestToast());
		assertInstallStarted(file);

		// The valid package is already there: it installs at once, with no download.
		start(url);
		// Still one request: the second start found a valid package at the target and downloaded
		// nothing.
		assertEquals(1, hits.get());
		assertInstallStarted(file);
	}

	@Test
	public void failingUrlOrNoPackageInstallsNothing() throws Exception {
		// The server has no handler for this path, so the request fails and only the failure toast
		// follows.
		start(base + "/missing.apk");
		assertEquals(app.getString(R.string.app_upgrade_download_fail), ShadowToast.getTextOfLatestToast());

		// A download that is no package fails too.
		String url = base + "/junk.apk";
		start(url);
		// No new_ver is stored in this test, so the junk body is saved under version 0 and then
		// rejected as no package.
		assertTrue(target(url, 0).isFile());
		// Two toasts in all, one for each failed attempt.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.app_upgrade_download_fail), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void noMountedStorageOrNoIntentStartsNothing() throws Exception {
		// The system restarts a killed sticky service with no intent.
		Robolectric.buildService(AppUpgradeService.class).create().get().onStartCommand(null, 0, 1);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		String url = base + "/app.apk";
		start(url);
		// With storage removed there is no request, no notification, no file and no install.
		assertEquals(0, hits.get());
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		assertFalse(target(url, 0).exists());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
