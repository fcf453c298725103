package com.midemex;

public final class R$styleable
{
  /**
   * Each array lists attribute IDs in ascending order, as obtainStyledAttributes requires. The
   * constants below are positions in that array, so FlipImageView_isAnimated = 0 reads
   * R$attr.isAnimated (2130771973).
   */
  public static final int[] FlipImageView = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978 };

  public static final int FlipImageView_isAnimated = 0;

  public static final int FlipImageView_isFlipped = 1;

  public static final int FlipImageView_flipDrawable = 2;

  public static final int FlipImageView_flipDuration = 3;

  public static final int FlipImageView_flipInterpolator = 4;

  public static final int FlipImageView_flipRotations = 5;

  public static final int[] LineView = { 2130771969, 2130771970, 2130771971, 2130771972 };

  public static final int LineView_title = 0;

  public static final int LineView_content = 1;

  public static final int LineView_titlecolor = 2;

  public static final int LineView_contentcolor = 3;

  /**
   * Both values lie in framework package 0x01: 16842927 is 0x010100af, android:gravity.
   */
  public static final int[] NewButton = { 16842927, 16843087 };

  public static final int NewButton_android_gravity = 0;

  public static final int NewButton_android_text = 1;

  public static final int[] StarList = { 2130771968 };

  public static final int StarList_count = 0;
}
