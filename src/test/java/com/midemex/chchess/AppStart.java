/*
 * Builds RFragmentActivity through Robolectric's full lifecycle and prints every visible non-empty
 * text in the window, depth first. A daemon watchdog dumps the test thread's stack and exits the
 * JVM if startup runs past 30 seconds. Any throwable is caught and reported with only com.midemex
 * frames. A refused start is therefore printed rather than failing the test.
 */
package com.midemex.chchess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midemex.chchess.ui.RFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs MainApplication and RFragmentActivity under Robolectric, as a device
 * would, and prints the texts the screen shows, or where the start stops.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		final Thread main = Thread.currentThread();
		Thread watchdog = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(30000);
				} catch (InterruptedException e) {
					return;
				}
				System.out.println("START STOPPED: still running after 30 s at:");
				for (StackTraceElement e : main.getStackTrace()) {
					System.out.println("    " + e);
				}
				// Exit status 2 ends the whole run, so a hang shows up as this stack dump instead
				// of never finishing.
				System.exit(2);
			}
		});
		// A daemon thread never keeps the JVM alive once the test has ended.
		watchdog.setDaemon(true);
		watchdog.start();
		try {
			RFragmentActivity activity = Robolectric.buildActivity(RFragmentActivity.class).setup().get();
			System.out.println("SCREEN:");
			print(activity.getWindow().getDecorView());
		} catch (Throwable t) {
			System.out.println("START REFUSED: " + t);
			// Walks the cause chain and prints each exception's com.midemex frames, so the app
			// code where the start stopped is visible.
			for (Throwable c = t; c != null; c = c.getCause()) {
				for (StackTraceElement e : c.getStackTrace()) {
					if (e.getClassName().startsWith("com.midemex")) {
						System.out.println("    at " + e);
					}
				}
			}
		}
		// Interrupting makes the sleep throw, so the watchdog returns without printing or exiting.
		watchdog.interrupt();
	}

	private static void print(View v) {
		// Invisible and gone views are skipped together with their whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
