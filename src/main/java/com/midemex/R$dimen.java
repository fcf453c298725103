package com.midemex;

public final class R$dimen
{
  public static final int umeng_fb_item_content_size = 2131230721;
  /**
   * Entry 0 of type 0x08: 2131230720 is 0x7f080000, though it is listed after item_content_size,
   * which is entry 1.
   */
  public static final int umeng_fb_item_height = 2131230720;
  public static final int umeng_fb_item_line_height = 2131230723;
  public static final int umeng_fb_item_time_size = 2131230722;
  public static final int umeng_fb_record_btn_text_size = 2131230725;
  public static final int umeng_fb_spinner_padding_left = 2131230724;
}
