package com.midemex;

/**
 * Color resource IDs, type 0x07. Each value must match the compiled resource table; a hand-edited
 * number either fails lookup or resolves to another color.
 */
public final class R$color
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
