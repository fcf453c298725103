package net.youmi.android.banner;

/**
 * Stand-in for the outside ad SDK: a banner size in dp.
 */
public final class AdSize {
	public static final AdSize SIZE_320x50 = new AdSize(320, 50);
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
