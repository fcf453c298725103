/*
 * Callback for the three footer buttons, with one method per button from left to right.
 */
package com.midemex.chchess.ui;

public abstract interface FooterActionListener 
{
  public abstract void onLeftButtonClick();

  public abstract void onMiddleButtonClick();

  public abstract void onRightButtonClick();
}
