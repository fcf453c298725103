package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.youmi.android.AdManager;

/**
 * Stand-in for the outside ad SDK: a plain banner of the given size marked "Ad". With no ad
 * network it receives no ad, which it tells its listener once it is shown.
 */
public class AdView extends TextView {
	private AdViewListener listener;

	public AdView(Context context, AdSize size) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinWidth((int) (size.width * density));
		setMinHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad");
	}

	public final void setAdListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AdManager.log("banner shown, no ad network");
		// The real banner fetches an ad over the network and can report onReceivedAd, but this
		// stub only ever reports failure.
		if (listener != null)
			listener.onFailedToReceivedAd(this);
	}
}
