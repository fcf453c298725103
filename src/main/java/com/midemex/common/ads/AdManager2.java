package com.midemex.common.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.midemex.data.Logger;
import com.midemex.server.SettingsStore;

/**
 * Lazily created facade over one AdProvider. With no provider set, calls return false or 0.
 */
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
   * Ads count as banned only when the secret "ban_ad" equals "ban".
   */
  public static boolean isAdBanned()
  {
    return "ban".equals(SettingsStore.getSecret("ban_ad", ""));
  }

  /**
   * Clears the ban, so ads show again.
   */
  public final void enableAds(Context paramContext)
  {
    SettingsStore.putSecret("ban_ad", "");
  }

  public final void setProvider(AdProvider paramAdProvider)
  {
    this.provider = paramAdProvider;
  }

  public final boolean isAvailable(Context paramContext)
  {
    if (this.provider != null)
      return this.provider.isAvailable(paramContext);
    return false;
  }

  /**
   * The ban check comes before the provider, so a banned install never reaches it.
   */
  public final boolean showBanner(LinearLayout paramLinearLayout, Context paramContext)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return false;
    }
    if (this.provider != null)
      return this.provider.showBanner(paramLinearLayout, paramContext);
    return false;
  }

  /**
   * Checks only the provider and channel, not the ban flag.
   */
  public final boolean canShowAd()
  {
    if ((this.provider != null) && (AdConfig.isCmdAllowed()))
      return true;
    return false;
  }

  public final boolean isLoaded(Context paramContext)
  {
    if (this.provider != null)
      return this.provider.isLoaded(paramContext);
    return false;
  }

  /**
   * Without a provider this reports 0.
   */
  public final int getAdStatus(Context paramContext)
  {
    if (this.provider != null)
      return this.provider.getAdStatus(paramContext);
    return 0;
  }

  public final boolean showAd(Context paramContext)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return false;
    }
    if (this.provider != null)
      return this.provider.showAd(paramContext);
    return false;
  }

  /**
   * When banned, closeAd is skipped, just like showBanner and showAd.
   */
  public final void closeAd(Context paramContext)
  {
    if (isAdBanned())
    {
      Logger.logDebug();
      return;
    }
    if (this.provider != null)
    {
      this.provider.closeAd(paramContext);
      return;
    }
  }
}
