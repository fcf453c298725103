/*
 * Forwards ad calls to one provider set through setProvider, held by a lazily created shared
 * instance. With no provider, each call returns false or 0, or does nothing. A stored ban secret
 * makes showBanner, showAd and closeAd log and return before reaching the provider.
 */
package com.midemex.common.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.midemex.data.Logger;
import com.midemex.server.SettingsStore;

public final class AdManager2
{
  private static AdManager2 instance;
  private AdProvider provider;

  public static AdManager2 getInstance()
  {
    if (instance == null)
      instance = new AdManager2();
    return instance;
  }

  /**
   * Banned only when the stored secret equals ban; a missing secret reads as empty, so it is not
   * banned.
   */
  public static boolean isAdBanned()
  {
    return "ban".equals(SettingsStore.getSecret("ban_ad", ""));
  }

  /**
   * Clears the ban, so ads show again.
   */
  public final void enableAds(Context context)
  {
    SettingsStore.putSecret("ban_ad", "");
  }

  public final void setProvider(AdProvider provider)
  {
    this.provider = provider;
  }

  public final boolean isAvailable(Context context)
  {
    if (this.provider != null)
      return this.provider.isAvailable(context);
    return false;
  }

  public final boolean showBanner(LinearLayout container, Context context)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return false;
    }
    if (this.provider != null)
      return this.provider.showBanner(container, context);
    return false;
  }

  /**
   * Ignores the ban flag; it needs a provider and a channel that AdConfig allows for commands.
   */
  public final boolean canShowAd()
  {
    if ((this.provider != null) && (AdConfig.isCmdAllowed()))
      return true;
    return false;
  }

  public final boolean isLoaded(Context context)
  {
    if (this.provider != null)
      return this.provider.isLoaded(context);
    return false;
  }

  public final int getAdStatus(Context context)
  {
    if (this.provider != null)
      return this.provider.getAdStatus(context);
    return 0;
  }

  public final boolean showAd(Context context)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return false;
    }
    if (this.provider != null)
      return this.provider.showAd(context);
    return false;
  }

  public final void closeAd(Context context)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return;
    }
    if (this.provider != null)
    {
      this.provider.closeAd(context);
      return;
    }
  }
}
