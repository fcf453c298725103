package com.midemex;

public final class R$array
{
  /**
   * These are listed out of numeric order: contact_type_array holds entry 0 (0x7f090000) and this
   * one holds entry 1.
   */
  public static final int umeng_fb_contact_key_array = 2131296257;
  public static final int umeng_fb_contact_type_array = 2131296256;
}
