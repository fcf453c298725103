/*
 * Told whether the recommend button ended up visible after each refresh.
 */
package com.midemex.chchess.ui;

public abstract interface RecommendVisibilityListener
{
  public abstract void onVisibilityChanged(boolean visible);
}
