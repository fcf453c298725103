/*
 * Inflates demo_layout into a bare Activity after TestSupport.passCheck, then finds each custom
 * widget by exact class with a recursive depth-first search. The tests read texts and colours,
 * click checkboxes, buttons and list rows, and check what each widget shows. They advance the main
 * looper so animations and posted work finish, and inspect toasts through ShadowToast. Progress
 * lines are printed alongside the assertions.
 */
package com.midemex.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.TestSupport;
import com.midemex.app.AppManager;
import com.midemex.data.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The base library's example: inflates demo_layout, prints what each control shows and
 * checks it against the layout's attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private Activity activity;

	@Before
	public void setUp() {
		// passCheck must come before the activity is built, because AppManager's server has to
		// exist by then. The test id read in the toast test comes from that server.
		TestSupport.passCheck();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.demo_layout);
		// Runs work posted during inflation, so every view is in its final state before a test
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first view of exactly this class under root. */
	private static <T extends View> T find(View root, Class<T> type) {
		// Class equality rather than instanceof, so a subclass of type is not matched. Children
		// are searched in order, and null comes back when nothing matches.
		if (root.getClass() == type) {
			return type.cast(root);
		}
		// The instanceof test in the loop condition makes a leaf view skip the loop and fall
		// through to null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private <T extends View> T find(Class<T> type) {
		// The search starts from the activity's content frame, which holds demo_layout's root.
		return find(activity.findViewById(android.R.id.content), type);
	}

	private static String text(View root, int id) {
		// A missing id gives a NullPointerException and a view that is not a TextView gives a
		// ClassCastException, so either fails the test at the lookup.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void demoLayoutShowsEachControl() {
		LineView line = find(LineView.class);
		ScoreLineView score = find(ScoreLineView.class);
		System.out.println("LineView: " + text(line, R.id.line_title) + " | " + text(line, R.id.line_content));
		System.out.println("ScoreLineView: " + text(score, R.id.line_title) + " "
				+ text(score, R.id.line_content_one) + text(score, R.id.line_content_two));
		assertEquals("Line title", text(line, R.id.line_title));
		assertEquals("Line content", text(line, R.id.line_content));
		assertEquals("Score", text(score, R.id.line_title));
		// Compares against the resource colour, so the first content text of ScoreLineView must
		// use R.color.red.
		assertEquals(activity.getResources().getColor(R.color.red),
				((TextView) score.findViewById(R.id.line_content_one)).getCurrentTextColor());

		SwitchButton switchButton = find(SwitchButton.class);
		((CheckBox) switchButton.findViewById(R.id.checkbox)).performClick();
		// A click on the inner checkbox must reach SwitchButton's own checked field.
		assertTrue(switchButton.checked);
		SwitchListWidget switchList = find(SwitchListWidget.class);
		// performClick returns true only when a click listener is attached, so this proves button3
		// has one.
		assertTrue(switchList.findViewById(R.id.button3).performClick());

		// WFrameLayout gives its CCImageView, laid out without gravity, the top-left corner.
		CCImageView image = find(CCImageView.class);
		assertTrue(image.getParent() instanceof WFrameLayout);
		// Reads the value stored in the layout params, so WFrameLayout must have written exactly
		// TOP | LEFT rather than leaving FrameLayout's unset gravity.
		assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) image.getLayoutParams()).gravity);
		// Inside the ScrollView, MaxListView still lays out every row.
		MaxListView maxList = find(MaxListView.class);
		assertTrue(maxList.getCount() > 1);
		// Equal counts mean every row is a child view, not only the rows that fit a bounded
		// height.
		assertEquals(maxList.getCount(), maxList.getChildCount());
		System.out.println("SwitchButton checked, SwitchListWidget, CCImageView top-left in WFrameLayout, MaxListView rows: "
				+ maxList.getChildCount());
	}

	@Test
	public void flipImageViewFlipsToItsFlipDrawableAndBack() {
		FlipImageView flip = find(FlipImageView.class);
		Drawable front = flip.getDrawable();
		// getCreatedFromResId names the resource a drawable was loaded from, so the front face
		// must come from ic_launcher.
		assertEquals(R.drawable.ic_launcher, shadowOf(front).getCreatedFromResId());

		flip.performClick();
		// One second of looper time lets the flip finish before the drawable is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.empty_start, shadowOf(flip.getDrawable()).getCreatedFromResId());

		flip.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// assertSame requires the original drawable object back, not a new load of the same
		// resource.
		assertSame(front, flip.getDrawable());
		System.out.println("FlipImageView: ic_launcher -> empty_start -> ic_launcher");
	}

	@Test
	public void singleChoiceListCountsClicksOnOneItemOnly() {
		SingleChoiceList list = find(SingleChoiceList.class);
		// Items go straight into the list's data, and the adapter is notified so the rows exist
		// before the clicks.
		list.data.items.add(new Item("a", "A"));
		list.data.items.add(new Item("b", "B"));
		final StringBuilder chosen = new StringBuilder();
		// Every reported value is appended with a separator, so the final string shows both the
		// order and the number of clicks.
		list.selectionListener = value -> chosen.append(value).append(';');
		ListView listView = (ListView) list.findViewById(R.id.listview);
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		for (int i = 0; i < 10; i++) {
			// A null view is enough: performItemClick calls the item click listener with position
			// 0 and id 0.
			listView.performItemClick(null, 0, 0);
		}
		// Another item starts the count again: its 11th click shows the test id, not its 1st.
		for (int i = 0; i < 10; i++) {
			listView.performItemClick(null, 1, 1);
		}
		// Ten clicks on a and then ten on b have shown no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
		listView.performItemClick(null, 1, 1);
		// The eleventh consecutive click on one item shows the test_id string formatted with the
		// server's test id.
		assertEquals(activity.getString(R.string.test_id, AppManager.getServer().getTestId()),
				ShadowToast.getTextOfLatestToast());
		// The selection follows the last clicked position.
		assertEquals(1, list.selectedIndex);
		// Each click reports the chosen item's value.
		assertEquals("a;".repeat(10) + "b;".repeat(11), chosen.toString());
	}
}
