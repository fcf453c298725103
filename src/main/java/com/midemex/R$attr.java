package com.midemex;

/**
 * Attribute IDs, type 0x01: count is 2130771968, which is 0x7f010000. R$styleable arrays repeat
 * these values, so both must change together.
 */
public final class R$attr
{
  public static final int content = 2130771970;
  public static final int contentcolor = 2130771972;
  public static final int count = 2130771968;
  public static final int flipDrawable = 2130771975;
  public static final int flipDuration = 2130771976;
  public static final int flipInterpolator = 2130771977;
  public static final int flipRotations = 2130771978;
  public static final int isAnimated = 2130771973;
  public static final int isFlipped = 2130771974;
  public static final int title = 2130771969;
  public static final int titlecolor = 2130771971;
}
