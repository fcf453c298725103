/*
 * Starts RFragmentActivity and checks the main menu's shown and hidden buttons and the image files
 * placed under PathConfig.dataDir. It also checks that the shortcut broadcast is sent once across
 * two starts, and that back must be pressed twice to leave.
 */
package com.midemex.chchess.ui;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.midemex.TestSupport;
import com.midemex.chchess.R;
import com.midemex.chchess.config.PathConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * Counts only broadcasts carrying the launcher's install-shortcut action; any other broadcasts
	 * from startup are ignored.
	 */
	private static int shortcutRequests(Application app) {
		int n = 0;
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (Intent i : sent) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void launchShowsMainMenuAndBackTwiceLeaves() throws Exception {
		TestSupport.passCheck();
		ActivityController<RFragmentActivity> controller = Robolectric.buildActivity(RFragmentActivity.class).setup();
		RFragmentActivity activity = controller.get();

		int[] shown = { R.id.main_ai, R.id.main_vs, R.id.main_challenge, R.id.main_settings, R.id.main_feed };
		for (int id : shown) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		int[] hidden = { R.id.main_help, R.id.refresh_btn, R.id.settings_btn };
		for (int id : hidden) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		assertEquals(activity.getString(R.string.main_game_ai), ((TextView) activity.findViewById(R.id.main_ai)).getText().toString());
		// These files are on disk by the time setup returns, with no looper idling in between.
		assertTrue(new File(PathConfig.dataDir + "chess/board.jpg").isFile());
		assertTrue(new File(PathConfig.dataDir + "chess/rk2.png").isFile());
		assertTrue(new File(PathConfig.dataDir + "chess/selected2.png").isFile());

		// the first-run setup asks for the shortcut once, not again on the next start
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(1, shortcutRequests(app));
		// A second activity in the same application finds the first-run setup done and sends no
		// further request.
		Robolectric.buildActivity(RFragmentActivity.class).setup();
		assertEquals(1, shortcutRequests(app));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The first back press only shows a toast and keeps the activity. The second press, sent
		// right after, finishes it.
		assertEquals(activity.getString(R.string.main_back), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
