package com.midemex;

public final class R$bool
{
  /**
   * Type 0x0a: 2131361792 is 0x7f0a0000, entry 0; isFlipped is entry 1.
   */
  public static final int default_fiv_isAnimated = 2131361792;
  public static final int default_fiv_isFlipped = 2131361793;
}
