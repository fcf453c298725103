package com.midemex;

public final class R
{
  /**
   * Animation resource IDs in type 0x04 of app package 0x7f: fade is 2130968576, which is
   * 0x7f040000, entry 0.
   */
  public static final class anim
  {
    public static final int fade = 2130968576;
    public static final int fast_faded_in = 2130968577;
    public static final int fast_faded_out = 2130968578;
    public static final int loading = 2130968579;
    public static final int push_down_out = 2130968580;
    public static final int push_empty_out = 2130968581;
    public static final int push_up_in = 2130968582;
    public static final int push_up_out = 2130968583;
    public static final int slide_left_in = 2130968584;
    public static final int slide_left_out = 2130968585;
    public static final int slide_right_in = 2130968586;
    public static final int slide_right_out = 2130968587;
    public static final int umeng_fb_audio_play_anim = 2130968588;
  }

  public static final class array
  {
    /**
     * These are listed out of numeric order: contact_type_array holds entry 0 (0x7f090000) and this
     * one holds entry 1.
     */
    public static final int umeng_fb_contact_key_array = 2131296257;
    public static final int umeng_fb_contact_type_array = 2131296256;
  }

  /**
   * Attribute IDs, type 0x01: count is 2130771968, which is 0x7f010000. R$styleable arrays repeat
   * these values, so both must change together.
   */
  public static final class attr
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

  public static final class bool
  {
    /**
     * Type 0x0a: 2131361792 is 0x7f0a0000, entry 0; isFlipped is entry 1.
     */
    public static final int default_fiv_isAnimated = 2131361792;
    public static final int default_fiv_isFlipped = 2131361793;
  }

  /**
   * Color resource IDs, type 0x07. Each value must match the compiled resource table; a hand-edited
   * number either fails lookup or resolves to another color.
   */
  public static final class color
  {
    /**
     * Numbering does not follow listing order: activity_transparent is 2131165205, which is
     * 0x7f070015, entry 21, while umeng_fb_lightblue holds entry 0.
     */
    public static final int activity_transparent = 2131165205;
    public static final int dark_alpha_black = 2131165194;
    public static final int darkgrey = 2131165198;
    public static final int diy_dark_black = 2131165216;
    public static final int diy_normal_green = 2131165217;
    public static final int grey = 2131165197;
    public static final int half_alpha_black = 2131165193;
    public static final int light_grey = 2131165201;
    public static final int lightgrey = 2131165200;
    public static final int lightransparent = 2131165203;
    public static final int list_bg_color = 2131165214;
    public static final int navpage = 2131165215;
    public static final int rank_item_one = 2131165212;
    public static final int rank_item_two = 2131165213;
    public static final int score_color_others = 2131165209;
    public static final int score_color_self = 2131165210;
    public static final int score_color_title = 2131165211;
    public static final int semitransparent = 2131165202;
    public static final int tiny_blue = 2131165208;
    public static final int toasterro = 2131165199;
    public static final int transparent = 2131165204;
    public static final int ttblue = 2131165206;
    public static final int ttgren = 2131165207;
    public static final int umeng_fb_audo_dialog_bg = 2131165189;
    public static final int umeng_fb_gray = 2131165185;
    public static final int umeng_fb_lightblue = 2131165184;
    public static final int umeng_fb_line = 2131165186;
    public static final int umeng_fb_secondary_text_light = 2131165187;
    public static final int umeng_fb_white = 2131165188;
    public static final int white = 2131165191;
    public static final int wuziqi_yellow = 2131165190;
    public static final int black = 2131165192;
    public static final int red = 2131165196;
    public static final int blue = 2131165195;
  }

  public static final class dimen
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

  /**
   * Drawable resource IDs, type 0x02 of package 0x7f. Every field is a compile-time constant, so
   * Java inlines it into each class that reads it. Changing a number here does not reach classes
   * already compiled against the old one.
   */
  public static final class drawable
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

  /**
   * View IDs, type 0x0c: none is 2131492864, which is 0x7f0c0000, entry 0. findViewById matches on
   * these numbers, so a layout and the code reading it must use the same constant.
   */
  public static final class id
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

  public static final class integer
  {
    /**
     * Type 0x0b: 2131427328 is 0x7f0b0000, entry 0; rotations is entry 1.
     */
    public static final int default_fiv_duration = 2131427328;
    public static final int default_fiv_rotations = 2131427329;
  }

  /**
   * Layout IDs, type 0x03. Entry numbers skip: activity_main is 0, app_upgrade_notification is 1 and
   * demo_layout is 6. Gaps are never filled by hand.
   */
  public static final class layout
  {
    public static final int activity_main = 2130903040;
    public static final int app_upgrade_notification = 2130903041;
    public static final int demo_layout = 2130903046;
    public static final int line_layout = 2130903054;
    public static final int loading_layout = 2130903055;
    public static final int new_button = 2130903058;
    public static final int on_off_layout = 2130903060;
    public static final int score_line_layout = 2130903062;
    public static final int select_dialog_singlechoice = 2130903063;
    public static final int select_grid_item = 2130903064;
    public static final int select_panel = 2130903065;
    public static final int single_choice_list = 2130903066;
    public static final int switch_button = 2130903067;
    public static final int switch_list_layout = 2130903068;
    public static final int umeng_fb_activity_conversation = 2130903069;
    public static final int umeng_fb_audio_dialog = 2130903070;
    public static final int umeng_fb_contact = 2130903071;
    /**
     * This shares its name with R$id.umeng_fb_contact_spinner but not its value (0x7f030020 vs
     * 0x7f0c0060). The id constant does not name a layout.
     */
    public static final int umeng_fb_contact_spinner = 2130903072;
    public static final int umeng_fb_fragment = 2130903073;
    public static final int umeng_fb_input_contact = 2130903074;
    public static final int umeng_fb_input_conversation = 2130903075;
    public static final int umeng_fb_input_conversation_audio = 2130903076;
    public static final int umeng_fb_reply_item_audio = 2130903077;
    public static final int umeng_fb_reply_item_text = 2130903078;
    public static final int umeng_fb_welcome_item = 2130903079;
  }

  /**
   * String IDs, type 0x05: app_name is 2131034112, which is 0x7f050000, entry 0. Pass these to
   * getString or TextView.setText(int). Converting one to text shows the number itself.
   */
  public static final class string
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

  public static final class style
  {
    /**
     * Style IDs, type 0x06: AppBaseTheme is 0x7f060000. Here the numbers follow listing order, 0
     * through 7.
     */
    public static final int AppBaseTheme = 2131099648;
    public static final int AppTheme = 2131099649;
    public static final int UmengFBSpeechStyle = 2131099650;
    public static final int MMCheckBox = 2131099651;
    public static final int mmdialog = 2131099652;
    public static final int TransTheme_Transparent = 2131099653;
    public static final int MMTheme_Basic = 2131099654;
    public static final int WAnimation_Activity = 2131099655;
  }

  public static final class styleable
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
}
