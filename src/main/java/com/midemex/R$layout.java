package com.midemex;

/**
 * Layout IDs, type 0x03. Entry numbers skip: activity_main is 0, app_upgrade_notification is 1 and
 * demo_layout is 6. Gaps are never filled by hand.
 */
public final class R$layout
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
