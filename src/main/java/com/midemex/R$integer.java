package com.midemex;

public final class R$integer
{
  /**
   * Type 0x0b: 2131427328 is 0x7f0b0000, entry 0; rotations is entry 1.
   */
  public static final int default_fiv_duration = 2131427328;
  public static final int default_fiv_rotations = 2131427329;
}
