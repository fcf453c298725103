package net.youmi.android.spot;

/**
 * Stand-in for the outside ad SDK: spot (full-screen) ad callbacks.
 */
public interface SpotDialogListener {
	void onShowSuccess();

	void onShowFailed();

	void onSpotClosed();
}
