package com.midemex;

/**
 * View IDs, type 0x0c: none is 2131492864, which is 0x7f0c0000, entry 0. findViewById matches on
 * these numbers, so a layout and the code reading it must use the same constant.
 */
public final class R$id
{
  public static final int button1 = 2131492944;
  public static final int button2 = 2131492945;
  public static final int button3 = 2131492946;
  public static final int checkbox = 2131492943;
  public static final int content_ll = 2131492898;
  public static final int grid_item = 2131492940;
  public static final int line_content = 2131492912;
  public static final int line_content_one = 2131492938;
  public static final int line_content_two = 2131492939;
  public static final int line_title = 2131492911;
  public static final int listview = 2131492942;
  public static final int loading_tip = 2131492913;
  public static final int new_btn_content_tv = 2131492927;
  public static final int new_btn_new_tv = 2131492928;
  public static final int new_btn_ll = 2131492926;
  public static final int title_tv = 2131492936;
  public static final int titile_tip = 2131492941;
  public static final int umeng_fb_send_layout = 2131492955;
  /**
   * From here numbering departs from listing order. umeng_fb_send_layout above is entry 91, this
   * one is entry 83, and the audio dialog IDs below drop back to entries 84 to 87.
   */
  public static final int umeng_fb_container = 2131492947;
  public static final int umeng_fb_swipe_container = 2131492956;
  public static final int umeng_fb_reply_list = 2131492957;
  public static final int umeng_fb_reply_item_view_tag = 2131492958;
  public static final int umeng_fb_reply_item_view_line = 2131492959;
  public static final int umeng_fb_contact_spinner = 2131492960;
  public static final int umeng_fb_send_btn = 2131492961;
  public static final int umeng_fb_send_content = 2131492962;
  public static final int umeng_fb_record_tag_btn = 2131492963;
  /**
   * fb_reply_item_view_tag (entry 100) and umeng_fb_reply_item_view_tag (entry 94) are separate
   * IDs. A View tag set under one key returns null when read under the other.
   */
  public static final int fb_reply_item_view_tag = 2131492964;
  public static final int fb_reply_item_view_line = 2131492965;
  public static final int umeng_fb_keyboard_tag_btn = 2131492966;
  public static final int umeng_fb_record_btn = 2131492967;
  public static final int umeng_fb_reply_content_layout = 2131492968;
  public static final int umeng_fb_reply_audio_layout = 2131492969;
  public static final int umeng_fb_reply_audio_play_anim = 2131492970;
  public static final int umeng_fb_reply_audio_duration = 2131492971;
  public static final int umeng_fb_reply_date = 2131492972;
  public static final int umeng_fb_resend = 2131492973;
  public static final int umeng_fb_reply_content = 2131492974;
  public static final int umeng_fb_welcome_info = 2131492975;
  public static final int umeng_fb_audio_dialog_layout = 2131492948;
  public static final int umeng_fb_audio_dialog_count_down_tv = 2131492949;
  public static final int umeng_fb_audio_dialog_count_tv = 2131492950;
  public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131492951;
  public static final int umeng_fb_contact_title = 2131492952;
  public static final int umeng_fb_spinnerTarget = 2131492954;
  public static final int umeng_fb_action_collapse = 2131492953;
  public static final int none = 2131492864;
  public static final int x = 2131492865;
  public static final int y = 2131492866;
  public static final int z = 2131492867;
  public static final int app_upgrade_progresstext = 2131492868;
  public static final int app_upgrade_progressblock = 2131492869;
  public static final int app_upgrade_progressbar = 2131492870;
}
