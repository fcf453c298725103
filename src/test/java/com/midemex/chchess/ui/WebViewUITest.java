/*
 * Opens WebViewUI with a URL extra and inspects its WebView through the Robolectric shadow. It
 * checks which URL was loaded, how followed links are handled, and how the back key walks the
 * history before leaving. It also checks that MyActivity shows the same text as R.layout.main
 * inflated on its own.
 */
package com.midemex.chchess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.midemex.TestSupport;
import com.midemex.chchess.MyActivity;
import com.midemex.chchess.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** WebViewUI (http loads, other schemes stay blank, back walks history) and MyActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewUITest {

	@Before
	public void setUp() {
		TestSupport.passCheck();
	}

	/**
	 * Returns the first child of the content frame, which is the view the activity set: the
	 * WebView here, or a TextView for MyActivity.
	 */
	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private WebView open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewUI.class)
				.putExtra("intent_url", url);
		return (WebView) content(Robolectric.buildActivity(WebViewUI.class, intent).setup().get());
	}

	@Test
	public void httpLoadsAndBackWalksHistory() {
		// The upper-case scheme still loads, so the scheme check ignores case.
		WebView web = open("HTTP://localhost/help.htm");
		WebViewUI activity = (WebViewUI) web.getContext();
		ShadowWebView shadow = shadowOf(web);
		assertEquals("HTTP://localhost/help.htm", shadow.getLastLoadedUrl());
		// A followed link loads in the same WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next.htm"));
		assertEquals("http://localhost/next.htm", shadow.getLastLoadedUrl());

		// With both pages in the history, back returns to the first, then goes to the activity.
		shadow.pushEntryToHistory("HTTP://localhost/help.htm");
		shadow.pushEntryToHistory("http://localhost/next.htm");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press goes back one entry, so the current URL is the first page again.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("HTTP://localhost/help.htm", web.getUrl());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Only one goBack was made in total, so the second press, with no earlier page, is not
		// passed to the WebView.
		assertEquals(1, shadow.getGoBackInvocations());
	}

	@Test
	public void otherSchemeStaysBlank() {
		// A file URL is never loaded, so the view has no last-loaded URL.
		assertNull(shadowOf(open("file:///android_asset/reverse.htm")).getLastLoadedUrl());
	}

	@Test
	public void myActivityShowsMain() {
		View shown = content(Robolectric.buildActivity(MyActivity.class).setup().get());
		// R.layout.main inflates to a single TextView, whose text is what MyActivity must show.
		TextView main = (TextView) View.inflate(RuntimeEnvironment.getApplication(), R.layout.main, null);
		assertEquals(main.getText().toString(), ((TextView) shown).getText().toString());
	}
}
