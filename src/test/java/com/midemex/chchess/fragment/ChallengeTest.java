/*
 * Tests the challenge flow under Robolectric. One test checks that LevelLoader writes a stage's
 * levels into an ItemListMessage as protobuf field 2 and reads them back through UnknownFieldSet.
 * The other drives RFragmentActivity from the main screen through the stage dialog, the level
 * pager and the board, solving three puzzles and checking the stored selection. Helpers find the
 * GameFragment in fragment_content and confirm each result dialog. The main looper is idled after
 * each step, so posted work has run before the assertions.
 */
package com.midemex.chchess.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import com.midemex.TestSupport;
import com.midemex.chchess.R;
import com.midemex.chchess.model.LevelLoader;
import com.midemex.data.AssetUtil;
import com.midemex.message.ItemListMessage;
import com.midemex.chchess.ui.RFragmentActivity;
import com.midemex.server.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Stage dialog, challenge pager, start, and the next challenge after each win. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
	private RFragmentActivity activity;

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private GameFragment game() {
		return (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
	}

	private void move(int x, int y, int toX, int toY) {
		// Reuses GameFragmentTest's move helper on whichever fragment currently holds
		// fragment_content.
		GameFragmentTest.move(game().board, x, y, toX, toY);
	}

	private void okOnResult() {
		// Presses the latest AlertDialog's positive button, the result dialog each solved puzzle
		// opens, then runs the work that follows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** A stage's level list encodes each level as field 2, so the message runtime reads it back. */
	@Test
	public void stageLevelListEncodesEachLevel() throws Exception {
		// passCheck runs first, giving this test its own new data directory and server.
		TestSupport.passCheck();
		AssetUtil.copyAssetIfMissing(RuntimeEnvironment.getApplication(), "chessinfo_002");
		ItemListMessage list = ItemListMessage.newBuilder().build();
		LevelLoader.loadLevels(list, "chessinfo_002");
		// Re-parsing as unknown fields reads the raw wire numbers: field 2 repeats with one
		// length-delimited entry per level, and field 1 inside each level holds its title.
		List<ByteString> levels = UnknownFieldSet.parseFrom(list.toByteArray()).getField(2).getLengthDelimitedList();
		// Three levels, the same three that playsStageTwoToItsEnd solves in turn.
		assertEquals(3, levels.size());
		assertEquals("Horse-and-cannon",
				UnknownFieldSet.parseFrom(levels.get(0)).getField(1).getLengthDelimitedList().get(0).toStringUtf8());
	}

	@Test
	public void playsStageTwoToItsEnd() {
		TestSupport.passCheck();
		activity = Robolectric.buildActivity(RFragmentActivity.class).setup().get();
		activity.findViewById(R.id.main_challenge).performClick();
		Dialog stages = ShadowDialog.getLatestDialog();
		ViewGroup list = (ViewGroup) stages.findViewById(R.id.content_view);
		// One row per stage; the row at index 1 is stage two.
		assertEquals(3, list.getChildCount());
		Button two = (Button) list.getChildAt(1).findViewById(R.id.button);
		assertEquals(activity.getString(R.string.main_stages_game_two), two.getText().toString());
		two.performClick();
		idle();

		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.gallery);
		String titles = "";
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Titles of the pages the pager now holds, joined with semicolons and used as the
			// assertion message.
			titles += ((TextView) pager.getChildAt(i).findViewById(R.id.title)).getText() + ";";
		}
		assertTrue(titles, titles.contains(activity.getString(R.string.challenge_title, 1)));
		assertEquals("Horse-and-cannon", text(R.id.board_title));
		assertEquals("Red to move and win\nMate in one: the horse covers the corners and screens the cannon.",
				text(R.id.game_info));
		activity.findViewById(R.id.right_nav).performClick();
		assertEquals("Double-cannon", text(R.id.board_title));
		activity.findViewById(R.id.left_nav).performClick();
		assertEquals("Horse-and-cannon", text(R.id.board_title));
		// Out to the last page and back: pages beyond the pager's reach leave it.
		activity.findViewById(R.id.right_nav).performClick();
		activity.findViewById(R.id.right_nav).performClick();
		activity.findViewById(R.id.left_nav).performClick();
		activity.findViewById(R.id.left_nav).performClick();
		idle();
		assertEquals(2, pager.getChildCount());

		activity.findViewById(R.id.start_btn).performClick();
		idle();
		assertEquals("4k4/9/4N4/9/9/C8/8p/4B4/9/4K4 w - - 0 1", game().playLife.getSrcBoard());
		assertEquals("HARD", game().playLife.getStrength());

		// Each win offers the next puzzle of the stage and stores it as the stage's selection.
		move(0, 5, 4, 5);
		// The cannon on (4,5) checks over the horse on (4,2). Confirming the result loads level
		// index 1.
		okOnResult();
		assertEquals(1, game().playLife.getIndex());
		assertEquals("3aka3/9/9/9/C8/9/4C1p2/9/9/3K5 w - - 0 1", game().playLife.getSrcBoard());
		// The key is the prefix followed by the stage file name. It holds 1, the level just
		// loaded.
		assertEquals(1, SettingsStore.getInt("challengeui_selectchessinfo_002", 0));
		// The cannon on (4,4) becomes the screen for the cannon on (4,6) along file 4.
		move(0, 4, 4, 4);
		okOnResult();
		assertEquals(2, game().playLife.getIndex());
		move(4, 2, 4, 1);
		okOnResult();
		// The third level is the stage's last, so a toast with game_next_challenge_error appears
		// instead of a new puzzle.
		assertEquals(activity.getString(R.string.game_next_challenge_error), ShadowToast.getTextOfLatestToast());

		// Back on the pager the stored selection is shown.
		activity.onBackPressed();
		idle();
		// Pawn-and-horses is the stage's third level, the last one stored as the selection.
		assertEquals("Pawn-and-horses", text(R.id.board_title));
	}
}
