package net.youmi.android.banner;

/**
 * Stand-in for the outside ad SDK: banner callbacks.
 */
public interface AdViewListener {
	void onReceivedAd(AdView view);

	void onSwitchedAd(AdView view);

	void onFailedToReceivedAd(AdView view);
}
