package com.midemex.common.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Contract for an ad backend that AdManager2 forwards to; each method receives the caller's
 * Context.
 */
public abstract interface AdProvider
{
  public abstract boolean isAvailable(Context paramContext);

  public abstract boolean showBanner(LinearLayout paramLinearLayout, Context paramContext);

  public abstract boolean isLoaded(Context paramContext);

  public abstract int getAdStatus(Context paramContext);

  public abstract boolean showAd(Context paramContext);

  public abstract void closeAd(Context paramContext);
}
