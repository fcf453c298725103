/*
 * Works the settings panel of RFragmentActivity by clicks and checks what reaches SettingsStore.
 * The save button commits the chosen order, level and sound switch. The panel's Back button
 * discards pending changes, while the hardware back key commits them. A long press on the save
 * button opens a dialog whose message carries the app's build string. Last, a new game is opened
 * to confirm that the stored order and level set the board's search time and label and let the
 * engine move first.
 */
package com.midemex.chchess.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midemex.TestSupport;
import com.midemex.app.AppManager;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.config.AiLevels;
import com.midemex.chchess.ui.RFragmentActivity;
import com.midemex.server.SettingsStore;
import com.midemex.server.ThreadHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Settings panels and switches, how they are committed, and how the game uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private RFragmentActivity activity;

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Panel switches are posted, so each click is followed by draining the main looper.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Options sit under each panel's content_ll view. When it is a ViewGroup, index picks a child;
	 * otherwise the view itself is clicked and index is ignored, which is why the switches pass 0.
	 */
	private void tap(int parentId, int index) {
		View content = activity.findViewById(parentId).findViewById(R.id.content_ll);
		(content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(index) : content).performClick();
	}

	private String switchText(int id) {
		return ((TextView) activity.findViewById(id).findViewById(R.id.content_ll)).getText().toString();
	}

	@Test
	public void choicesAreCommittedAndReachTheGame() {
		TestSupport.passCheck();
		activity = Robolectric.buildActivity(RFragmentActivity.class).setup().get();

		click(R.id.main_settings);
		// Order option 1 and level option 2 are stored below as "1" and "HARD".
		tap(R.id.order_list, 1);
		tap(R.id.level_list, 2);
		tap(R.id.sound_check, 0);
		assertEquals(activity.getString(R.string.switch_off), switchText(R.id.sound_check));
		activity.findViewById(R.id.game_save).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("myversion: " + AppManager.getBuildDate()));
		dialog.dismiss();
		click(R.id.game_save);
		assertEquals("1", SettingsStore.getString("settings_engine_function", ""));
		assertEquals("HARD", SettingsStore.getString("settings_engine_strength", ""));
		assertFalse(SettingsStore.getBoolean("is_sound", true));

		// The Back button drops the changes, the back key commits them.
		click(R.id.main_settings);
		// Reopening shows the saved off state, so the panel reads back the stored value.
		assertEquals(activity.getString(R.string.switch_off), switchText(R.id.sound_check));
		// These three taps change every choice, and Back then drops them, so the stored values
		// stay as saved.
		tap(R.id.order_list, 0);
		tap(R.id.level_list, 0);
		tap(R.id.sound_check, 0);
		click(R.id.game_back);
		assertEquals("1", SettingsStore.getString("settings_engine_function", ""));
		assertEquals("HARD", SettingsStore.getString("settings_engine_strength", ""));
		assertFalse(SettingsStore.getBoolean("is_sound", true));
		click(R.id.main_settings);
		tap(R.id.sound_bg_check, 0);
		// Both down and up are sent, as a real key press delivers them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(SettingsStore.getBoolean("is_bg_sound", false));

		// A new game: the computer moves first, at hard level, under the hard label.
		click(R.id.main_ai);
		GameFragment game = (GameFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_content);
		// Compared with delta 0, so the stored strength must give exactly AiLevels.hardLevel.
		assertEquals(AiLevels.hardLevel, game.board.searchSeconds, 0f);
		assertEquals("Hard", ((TextView) activity.findViewById(R.id.ai_easy)).getText().toString());
		// Same steps as in GameFragmentTest's runWorker: release the delayed search, run it on the
		// worker, then apply its move on the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		shadowOf(ThreadHandlers.getThreadHandler().getLooper()).idle();
		idle();
		assertTrue(Engine.getInstance().getMoveCount() > 0);
	}
}
