/*
 * Writes the online ad configuration as JSON into the online_config preferences before starting
 * RFragmentActivity. It then checks the banner on the main menu and the game screen, the ban
 * button in settings, the spot dialogs shown at game ends, and the recommend button. The config
 * must be written before start, because every check depends on what the screens read while being
 * built. spots counts shown dialogs whose class is exactly Dialog, so AlertDialogs and other
 * subclasses are not counted as spot ads.
 */
package com.midemex.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.midemex.TestSupport;
import com.midemex.app.AppManager;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.fragment.GameFragment;
import com.midemex.chchess.ui.RFragmentActivity;
import com.midemex.server.SettingsStore;

import net.youmi.android.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Ad ban, banner and spot ads, recommend button, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Left without its closing brace so a test can append more keys before closing the object.
	 */
	private static final String ADS = "{\"bannerdefault\":true,\"adspotdefault\":true,\"banner\":{},\"adspot\":{}";
	private RFragmentActivity activity;

	private String channel() {
		// The running app's channel, lowered and trimmed, is placed into the adcmd and key_open
		// lists so that this app's channel is the one listed.
		return AppManager.getServer().getChannel().toLowerCase().trim();
	}

	private void config(String key, String json) {
		RuntimeEnvironment.getApplication().getSharedPreferences("online_config", 0).edit()
				.putString(key, json).commit();
	}

	private void start() {
		activity = Robolectric.buildActivity(RFragmentActivity.class).setup().get();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private int spots() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.getClass() == Dialog.class)
				n++;
		return n;
	}

	@Test
	public void bannerGoesIntoTheGameScreen() {
		TestSupport.passCheck();
		config("admgr2", ADS + "}");
		start();
		assertEquals(View.VISIBLE, view(R.id.main_ad).getVisibility());
		click(R.id.main_ai);
		ViewGroup adLayout = (ViewGroup) view(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void excludedChannelHidesMainAdAndGetsTheStrip() {
		TestSupport.passCheck();
		// With bannerdefault false and this channel under adcmd, the main banner is hidden and the
		// game screen gets only an empty strip.
		config("admgr2", "{\"bannerdefault\":false,\"banner\":{},\"adspot\":{},\"adcmd\":[\"" + channel() + "\"]}");
		start();
		assertEquals(View.GONE, view(R.id.main_ad).getVisibility());
		click(R.id.main_ai);
		ViewGroup adLayout = (ViewGroup) view(R.id.adLayout);
		assertEquals(0, adLayout.getChildCount());
		// The strip is 20 dp rounded to pixels. At density 1.5 that is 20 * 1.5 + 0.5 = 30.5, cast
		// to 30.
		assertEquals((int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f), adLayout.getHeight());
	}

	@Test
	public void banStopsAdsAndPressingAgainShowsThem() throws Exception {
		TestSupport.passCheck();
		config("admgr2", ADS + "}");
		start();
		click(R.id.main_settings);
		Button ban = (Button) view(R.id.game_ban_ad);
		assertEquals(activity.getString(R.string.settings_banad), ban.getText().toString());
		ban.performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		byte[] secret = Files.readAllBytes(new File(AppManager.getStorageDir() + "ban_ad").toPath());
		// Decoding as ISO-8859-1 maps each byte to one char. The check is that the word ban does
		// not appear as plain text in the stored file.
		assertFalse(new String(secret, "ISO-8859-1").contains("ban"));
		assertTrue(AdManager2.isAdBanned());
		assertEquals(activity.getString(R.string.settings_showbanad), ban.getText().toString());

		// A fresh start reads the ban back, and the game screen then gets no banner view.
		start();
		click(R.id.main_ai);
		assertEquals(0, ((ViewGroup) view(R.id.adLayout)).getChildCount());

		start();
		click(R.id.main_settings);
		// Pressing again while banned lifts the ban with no confirmation click.
		click(R.id.game_ban_ad);
		assertFalse(AdManager2.isAdBanned());
	}

	@Test
	public void spotAdFollowsSequenceAndTimeSpot() {
		TestSupport.passCheck();
		config("admgr2", ADS + ",\"spot_seqdef\":[2],\"key_time_spot\":60}");
		SettingsStore.put("adSpos", 1);
		SettingsStore.put("adspot_time", 0L);
		start();
		click(R.id.main_ai);
		GameFragment game = (GameFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_content);
		// With adSpos 1, the sequence [2] and a 60 s key_time_spot, the first game end shows
		// nothing and the second shows a spot. The next three add none. Only after adspot_time is
		// set 61 s back, past the 60 s limit, does the sixth add one.
		int[] expected = {0, 1, 1, 1, 1, 2};
		for (int i = 0; i < expected.length; i++) {
			if (i == 5) // the last spot ad was shown 61 s ago
				SettingsStore.put("adspot_time", System.currentTimeMillis() - 61000L);
			// A game end is simulated by calling onResultChanged directly, without playing any
			// moves.
			game.onResultChanged(Engine.RESULT_FIRST_WIN);
			idle();
			assertEquals("game end " + (i + 1), expected[i], spots());
		}
	}

	@Test
	public void recommendButtonShowsNewTagAndClickClearsIt() {
		TestSupport.passCheck();
		config("admgr2", ADS + "}");
		// The recommend entry is switched on for this channel and names a package that is not
		// installed here.
		config("recommend_one", "{\"key_open\":[\"" + channel() + "\"],\"package\":[\"org.example.absent\"],\"md5\":\"m1\"}");
		start();
		View button = view(R.id.main_recommend);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.VISIBLE, button.findViewById(R.id.new_btn_new_tv).getVisibility());
		// While the recommend button shows, the main banner view stays hidden.
		assertEquals(View.GONE, view(R.id.main_ad).getVisibility());
		button.performClick();
		assertFalse(SettingsStore.getBoolean("md5_one_change", true));
	}
}
