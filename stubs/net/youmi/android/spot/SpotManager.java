package net.youmi.android.spot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.youmi.android.AdManager;

/**
 * Stand-in for the outside ad SDK: a spot ad is a plain dialog marked "Ad", shown once spot ads
 * were loaded and the context is a running activity.
 */
public final class SpotManager {
	private static SpotManager instance;
	private boolean loaded = false;

	public static SpotManager getInstance(Context context) {
		if (instance == null)
			instance = new SpotManager();
		return instance;
	}

	/** True once the SDK was given an app id. */
	public static boolean checkSpotAdConfig(Context context) {
		return AdManager.getInstance(context).isInitialized();
	}

	public final void loadSpotAds() {
		loaded = true;
	}

	public final void showSpotAds(Context context, final SpotDialogListener listener) {
		if (!loaded || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
			AdManager.log("spot ad not shown");
			listener.onShowFailed();
			return;
		}
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
		view.setTextColor(Color.BLACK);
		view.setMinHeight(300);
		view.setText("Ad");
		// The real SDK shows an ad from its network here, but this stub shows a dialog holding
		// only the word Ad.
		Dialog dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onSpotClosed();
			}
		});
		dialog.show();
		listener.onShowSuccess();
	}
}
