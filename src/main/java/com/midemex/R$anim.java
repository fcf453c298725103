package com.midemex;

/**
 * Animation resource IDs in type 0x04 of app package 0x7f: fade is 2130968576, which is
 * 0x7f040000, entry 0.
 */
public final class R$anim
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
