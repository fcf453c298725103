package com.midemex;

public final class R$style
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
