/*
 * Operations an ad backend implements so AdManager2 can check availability, fill a banner
 * container, and load, show, query and close other ads.
 */
package com.midemex.common.ads;

import android.content.Context;
import android.widget.LinearLayout;

public abstract interface AdProvider
{
  public abstract boolean isAvailable(Context context);

  public abstract boolean showBanner(LinearLayout container, Context context);

  public abstract boolean isLoaded(Context context);

  public abstract int getAdStatus(Context context);

  public abstract boolean showAd(Context context);

  public abstract void closeAd(Context context);
}
