package com.midemex;

/**
 * Drawable resource IDs, type 0x02 of package 0x7f. Every field is a compile-time constant, so
 * Java inlines it into each class that reads it. Changing a number here does not reach classes
 * already compiled against the old one.
 */
public final class R$drawable
{
  /**
   * app_icon is 2130837504, which is 0x7f020000, entry 0. Entry numbers count upward from there.
   */
  public static final int app_icon = 2130837504;
  public static final int app_q = 2130837505;
  public static final int app_q_normal = 2130837506;
  public static final int app_q_press = 2130837507;
  /**
   * Entry 5 follows app_q_press at entry 3 with no field for entry 4. Numbers here are never
   * chosen by hand; they are only copied from the resource table.
   */
  public static final int btn_check_off_disable = 2130837509;
  public static final int btn_check_off_normal = 2130837510;
  public static final int btn_check_on_check = 2130837511;
  public static final int btn_check_on_disable = 2130837512;
  public static final int btn_check_on_normal = 2130837513;
  public static final int btn_download_list = 2130837514;
  public static final int btn_download_list_click = 2130837515;
  public static final int btn_download_list_normal = 2130837516;
  public static final int btn_item_close = 2130837517;
  public static final int btn_normal = 2130837518;
  public static final int btn_normal_drawable = 2130837519;
  public static final int btn_pressed = 2130837520;
  public static final int btn_red_normal = 2130837521;
  public static final int btn_red_pressed = 2130837522;
  public static final int btn_style_alert_dialog_button_normal = 2130837523;
  public static final int btn_style_alert_dialog_button_pressed = 2130837524;
  public static final int btn_style_alert_dialog_special_normal = 2130837525;
  public static final int btn_style_alert_dialog_special_pressed = 2130837526;
  public static final int btn_style_five = 2130837527;
  public static final int btn_style_four = 2130837528;
  public static final int btn_style_one = 2130837529;
  public static final int btn_style_one_normal = 2130837530;
  public static final int btn_style_one_press = 2130837531;
  public static final int btn_style_three = 2130837532;
  public static final int btn_style_two = 2130837533;
  public static final int btn_style_two_normal = 2130837534;
  public static final int btn_style_two_press = 2130837535;
  public static final int close_btn = 2130837536;
  public static final int close_btn_normal = 2130837537;
  public static final int close_btn_press = 2130837538;
  public static final int dialog = 2130837539;
  public static final int dot_btn_blue = 2130837540;
  public static final int dot_btn_green = 2130837541;
  public static final int dot_btn_green_tea = 2130837542;
  public static final int dot_btn_lightgreen = 2130837543;
  public static final int dot_btn_purple = 2130837544;
  public static final int dots_btn_blue_normal = 2130837545;
  public static final int dots_btn_blue_pressed = 2130837546;
  public static final int dots_btn_green_normal = 2130837547;
  public static final int dots_btn_green_pressed = 2130837548;
  public static final int dots_btn_greentea_normal = 2130837549;
  public static final int dots_btn_greentea_pressed = 2130837550;
  public static final int dots_btn_ligthgreen_normal = 2130837551;
  public static final int dots_btn_ligthgreen_pressed = 2130837552;
  public static final int dots_btn_purple_normal = 2130837553;
  public static final int dots_btn_purple_pressed = 2130837554;
  public static final int empty_start = 2130837555;
  public static final int fav_button = 2130837556;
  public static final int fav_normal = 2130837557;
  public static final int fav_press = 2130837558;
  public static final int grid_blue_btn = 2130837563;
  public static final int grid_blue_btn_normal = 2130837564;
  public static final int grid_blue_btn_pressed = 2130837565;
  public static final int grid_button_green_tea_normal = 2130837566;
  public static final int grid_button_green_tea_pressed = 2130837567;
  public static final int grid_green_btn = 2130837568;
  public static final int grid_green_btn_normal = 2130837569;
  public static final int grid_green_btn_pressed = 2130837570;
  public static final int grid_green_tea_btn = 2130837571;
  public static final int grid_red_btn = 2130837572;
  public static final int grid_red_button_normal = 2130837573;
  public static final int grid_red_button_press = 2130837574;
  public static final int hor_first_normal = 2130837575;
  public static final int hor_last_normal = 2130837576;
  public static final int hor_normal = 2130837577;
  public static final int left = 2130837581;
  public static final int left_nav = 2130837582;
  public static final int left_press = 2130837583;
  public static final int listitem_conv = 2130837584;
  public static final int listitem_normal = 2130837585;
  public static final int listitem_pressed = 2130837586;
  /**
   * This loading (entry 83, 0x7f020053) and R$anim.loading (0x7f040003) share a name but not a
   * value. The class of the constant, not its name, decides which resource is read.
   */
  public static final int loading = 2130837587;
  public static final int mm_checkbox_btn = 2130837589;
  public static final int mm_trans = 2130837590;
  public static final int newfeature_cancle_normal = 2130837591;
  public static final int newfeature_cancle_pressed = 2130837592;
  public static final int notify_btn = 2130837593;
  public static final int pre_first_normal = 2130837594;
  public static final int pre_first_pressed = 2130837595;
  public static final int pre_last_normal = 2130837596;
  public static final int pre_last_pressed = 2130837597;
  public static final int pre_normal = 2130837598;
  public static final int pre_one_normal = 2130837599;
  public static final int pre_one_pressed = 2130837600;
  public static final int pre_pressed = 2130837601;
  public static final int pre_single_normal = 2130837602;
  public static final int pre_single_pressed = 2130837603;
  public static final int pre_top_normal = 2130837604;
  public static final int pre_top_pressed = 2130837605;
  public static final int preference_one_item = 2130837609;
  public static final int preference_single_item = 2130837610;
  public static final int preference_top_item = 2130837611;
  public static final int refresh_btn = 2130837612;
  public static final int refresh_normal = 2130837613;
  public static final int refresh_pressed = 2130837614;
  public static final int right = 2130837615;
  public static final int right_nav = 2130837616;
  public static final int right_press = 2130837617;
  public static final int setings_icon_normal = 2130837619;
  public static final int setings_icon_pressed = 2130837620;
  public static final int setingsicon = 2130837621;
  public static final int settingsbtn = 2130837622;
  public static final int sns_shoot_select_checked = 2130837623;
  public static final int sns_shoot_select_normal = 2130837624;
  public static final int start = 2130837625;
  public static final int start_normal = 2130837626;
  public static final int start_pressed = 2130837627;
  public static final int start_three = 2130837628;
  public static final int start_two = 2130837629;
  public static final int status_disable = 2130837630;
  public static final int submenu_btn = 2130837631;
  public static final int submenu_left_normal = 2130837632;
  public static final int submenu_normal = 2130837633;
  public static final int submenu_pressed = 2130837634;
  public static final int tab_settings_normal = 2130837635;
  public static final int tab_settings_pressed = 2130837636;
  public static final int tab_unread_bg = 2130837637;
  public static final int umeng_fb_action_replay = 2130837638;
  public static final int umeng_fb_arrow_right = 2130837639;
  public static final int umeng_fb_audio_dialog_cancel = 2130837640;
  public static final int umeng_fb_audio_dialog_content = 2130837641;
  /**
   * The three play frames are consecutive entries 138 to 140. Code that steps from one frame to
   * the next by adding 1 depends on that adjacency holding after every build.
   */
  public static final int umeng_fb_audio_play_01 = 2130837642;
  public static final int umeng_fb_audio_play_02 = 2130837643;
  public static final int umeng_fb_audio_play_03 = 2130837644;
  public static final int umeng_fb_audio_play_bg = 2130837645;
  public static final int umeng_fb_keyboard = 2130837646;
  public static final int umeng_fb_record = 2130837647;
  /**
   * This is listed after the umeng entries yet numbered 2130837578, entry 74, between hor_normal
   * (73) and left (77). Numbers here ascend in name order, not listing order, so adding or
   * removing a drawable can renumber later entries. Never persist these values across builds.
   */
  public static final int ic_dialog_alert = 2130837578;
  public static final int ic_launcher = 2130837579;
  public static final int icon_select = 2130837580;
  /**
   * preference_first_item (606), preference_item (607) and preference_last_item (608) sit in name
   * order between pre_top_pressed (605) and preference_one_item (609).
   */
  public static final int preference_item = 2130837607;
  public static final int preference_first_item = 2130837606;
  public static final int preference_last_item = 2130837608;
  public static final int select_grid = 2130837618;
}
