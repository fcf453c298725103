package com.midemex;

/**
 * String IDs, type 0x05: app_name is 2131034112, which is 0x7f050000, entry 0. Pass these to
 * getString or TextView.setText(int). Converting one to text shows the number itself.
 */
public final class R$string
{
  public static final int app_name = 2131034112;
  /**
   * This is listed second but numbered 2131034118, entry 6, after sdcardnotfound at entry 5.
   * Listing order carries no meaning.
   */
  public static final int app_icon_tip = 2131034118;
  public static final int menu_settings = 2131034113;
  public static final int hello_world = 2131034114;
  public static final int app_upgrade_download_sucess = 2131034115;
  public static final int app_upgrade_download_fail = 2131034116;
  public static final int sdcardnotfound = 2131034117;
  public static final int fmt_longdate = 2131034119;
  public static final int umeng_fb_contact_info_hint = 2131034120;
  public static final int umeng_fb_back = 2131034121;
  public static final int umeng_fb_title = 2131034122;
  public static final int umeng_fb_write_contact_title = 2131034123;
  public static final int umeng_fb_change_contact_title = 2131034124;
  public static final int umeng_fb_contact_info = 2131034125;
  public static final int umeng_fb_send = 2131034126;
  public static final int umeng_fb_reply_content_default = 2131034127;
  public static final int umeng_fb_notification_ticker_text = 2131034128;
  public static final int umeng_fb_notification_content_formatter_single_msg = 2131034129;
  public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034130;
  public static final int umeng_fb_feedback = 2131034131;
  public static final int umeng_fb_contact_save = 2131034132;
  public static final int umeng_fb_time_right_now = 2131034133;
  public static final int umeng_fb_time_minutes_ago = 2131034134;
  public static final int umeng_fb_time_this_year_format = 2131034135;
  public static final int umeng_fb_time_pre_year_format = 2131034136;
  /**
   * umeng_fb_contact_qq (entry 25) and umeng_fb_contact_key_qq (entry 31) are distinct resources,
   * so editing one text leaves the other unchanged. The same holds for email, phone and other.
   */
  public static final int umeng_fb_contact_qq = 2131034137;
  public static final int umeng_fb_contact_email = 2131034138;
  public static final int umeng_fb_contact_phone = 2131034139;
  public static final int umeng_fb_contact_other = 2131034140;
  public static final int umeng_fb_send_fail = 2131034141;
  public static final int umeng_fb_sending = 2131034142;
  public static final int umeng_fb_contact_key_qq = 2131034143;
  public static final int umeng_fb_contact_key_email = 2131034144;
  public static final int umeng_fb_contact_key_phone = 2131034145;
  public static final int umeng_fb_contact_key_other = 2131034146;
  public static final int umeng_fb_press_speech = 2131034147;
  public static final int umeng_fb_release_send = 2131034148;
  public static final int umeng_fb_release_cancel = 2131034149;
  public static final int umeng_fb_slide_up_cancel = 2131034150;
  public static final int umeng_fb_record_time_short = 2131034151;
  public static final int umeng_fb_count_down = 2131034152;
  public static final int umeng_fb_record_fail = 2131034153;
  public static final int umeng_fb_no_record_permission = 2131034154;
  public static final int app_ok = 2131034155;
  public static final int app_cancel = 2131034156;
  public static final int app_loading = 2131034157;
  public static final int test_id = 2131034158;
  public static final int new_msg = 2131034159;
  public static final int game_support_me = 2131034160;
  public static final int game_feed = 2131034161;
  public static final int game_normal = 2131034162;
  public static final int game_mid = 2131034163;
  public static final int game_hard = 2131034164;
  public static final int switch_on = 2131034165;
  public static final int switch_off = 2131034166;
}
