/*
 * Holds ad display rules that parse loads from a JSON config into static fields: channel lists for
 * banners and ad spots with optional manufacturer matches, a device list, channels barred from
 * commands, spot sequences and a time spot. The queries read what parse filled. Before any parse,
 * both flags are true, the sets are empty and the time spot is 0. Each query lowercases and trims
 * the server channel before looking it up.
 */
package com.midemex.common.ads;

import com.midemex.app.AppManager;
import com.midemex.server.DeviceInfo;
import com.midemex.server.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig
{
  private static boolean bannerDefault = true;
  private static boolean adSpotDefault = true;
  private static int timeSpot = 0;
  private static HashSet<String> bannerKeys = new HashSet<>();
  /**
   * Maps a banner or adspot key, as written in the JSON, to its MANUFACTURER value. Both objects
   * share this map, so an adspot key replaces a banner key with the same name.
   */
  private static HashMap<String, String> manufacturers = new HashMap<>();
  /**
   * Entries from the devices array, matched against the lowercased server version string.
   */
  private static HashSet<String> devices = new HashSet<>();
  private static HashSet<String> adCmds = new HashSet<>();
  private static HashSet<String> adSpotKeys = new HashSet<>();
  /**
   * Per-key position lists from spot_seq; keys are stored as written, not lowercased.
   */
  private static HashMap<String, List<Integer>> spotSeqs = new HashMap<>();
  private static List<Integer> spotSeqDefault = new ArrayList<>();
  private static HashSet<String> updateFavKeys = new HashSet<>();

  /**
   * Returns the channel's own list when one is stored. Otherwise it returns the shared default
   * list, refilled with 3 and 8 when empty (for example, after a config with no spot_seqdef). A
   * later parse clears that same list.
   */
  public static List<Integer> getSpotSeq()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    if ((spotSeqs != null) && (spotSeqs.containsKey(channel)))
    {
      List<Integer> seq = spotSeqs.get(channel);
      if (seq != null)
        return seq;
    }
    if ((spotSeqDefault == null) || (spotSeqDefault.size() == 0))
    {
      spotSeqDefault = new ArrayList<>();
      spotSeqDefault.add(Integer.valueOf(3));
      spotSeqDefault.add(Integer.valueOf(8));
    }
    return spotSeqDefault;
  }

  public static void parse(String json)
  {
    // Every set and list is emptied first, so null or empty json leaves them all empty while the
    // flags and timeSpot keep their earlier values.
    bannerKeys.clear();
    manufacturers.clear();
    devices.clear();
    adSpotKeys.clear();
    adCmds.clear();
    updateFavKeys.clear();
    if (spotSeqs != null)
      spotSeqs = new HashMap<>();
    spotSeqs.clear();
    if (spotSeqDefault == null)
      spotSeqDefault = new ArrayList<>();
    spotSeqDefault.clear();
    if ((json != null) && (json.length() > 0))
    {
      try
      {
        // A missing flag reads as false and a missing key_time_spot as 0, from the optBoolean and
        // optInt defaults.
        JSONObject config = new JSONObject(json);
        timeSpot = config.optInt("key_time_spot");
        bannerDefault = config.optBoolean("bannerdefault");
        adSpotDefault = config.optBoolean("adspotdefault");
        JSONObject banner = config.optJSONObject("banner");
        Iterator<String> bannerIterator = banner.keys();
        while (bannerIterator.hasNext())
        {
          String key = bannerIterator.next();
          // Only the channel set gets the lowercased key; the manufacturer map uses the key as
          // written.
          bannerKeys.add(key.toLowerCase().trim());
          String manufacturer = banner.optJSONObject(key).optString("MANUFACTURER");
          if ((manufacturer != null) && (manufacturer.length() > 0))
            manufacturers.put(key, manufacturer);
        }
        JSONObject adSpot = config.optJSONObject("adspot");
        Iterator<String> adSpotIterator = adSpot.keys();
        while (adSpotIterator.hasNext())
        {
          String key = adSpotIterator.next();
          adSpotKeys.add(key.toLowerCase().trim());
          String manufacturer = adSpot.optJSONObject(key).optString("MANUFACTURER");
          if ((manufacturer != null) && (manufacturer.length() > 0))
            manufacturers.put(key, manufacturer);
        }
        JSONArray deviceArray = config.optJSONArray("devices");
        if (deviceArray != null)
        {
          for (int i = 0; i < deviceArray.length(); i++)
          {
            String device = (String)deviceArray.get(i);
            if ((device != null) && (device.length() > 0))
              devices.add(device);
          }
        }
        JSONArray seqDefArray = config.optJSONArray("spot_seqdef");
        if (seqDefArray != null)
        {
          for (int j = 0; j < seqDefArray.length(); j++)
          {
            int pos = seqDefArray.getInt(j);
            spotSeqDefault.add(Integer.valueOf(pos));
          }
        }
        JSONArray updateFavArray = config.optJSONArray("updatefav");
        if (updateFavArray != null)
        {
          int m = 0;
          while (m < updateFavArray.length())
          {
            String favKey = (String)updateFavArray.get(m);
            if ((favKey != null) && (favKey.length() > 0))
            {
              updateFavKeys.add(favKey);
            }
            m++;
          }
        }
        JSONObject spotSeqObject = config.optJSONObject("spot_seq");
        if (spotSeqObject != null)
        {
          Iterator<String> spotSeqIterator = spotSeqObject.keys();
          while (spotSeqIterator.hasNext())
          {
            String key = spotSeqIterator.next();
            JSONArray seqArray = spotSeqObject.optJSONArray(key);
            List<Integer> seq = new ArrayList<>();
            seq.clear();
            for (int i4 = 0; i4 < seqArray.length(); i4++)
            {
              int pos = seqArray.getInt(i4);
              seq.add(Integer.valueOf(pos));
            }
            spotSeqs.put(key, seq);
          }
        }
        JSONArray adCmdArray = config.optJSONArray("adcmd");
        if (adCmdArray != null)
        {
          int n = 0;
          while (n < adCmdArray.length())
          {
            String cmd = (String)adCmdArray.get(n);
            if ((cmd != null) && (cmd.length() > 0))
            {
              adCmds.add(cmd);
            }
            n++;
          }
        }
        // Reached only if every step above finished without an exception.
        SettingsStore.put("admgr2", json);
      }
      catch (Exception e)
      {
        // A failure stops parsing partway, and sets already filled keep their entries.
        e.printStackTrace();
      }
    }
  }

  /**
   * False only when the current channel is in the adcmd list; with no list, every channel is
   * allowed.
   */
  public static boolean isCmdAllowed()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    return !adCmds.contains(channel);
  }

  // Hidden on listed devices; a listed channel shows it only where a manufacturer is set and differs
  public static boolean isBannerShown()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    AppManager.getServer();
    String manufacturer = DeviceInfo.getManufacturer().toLowerCase().trim();
    String version = AppManager.getServer().getVersion().toLowerCase().trim();
    // A version listed in devices hides the banner before any channel rule is checked.
    if (devices.contains(version))
      return false;
    // With stored manufacturer m1, device M1 lowercases to m1 and hides the banner, while device
    // m2 shows it. The stored value is not lowercased, so a stored M1 never matches.
    if (bannerKeys.contains(channel))
    {
      if (!manufacturers.containsKey(channel))
        return false;
      if ((manufacturer == null) || (manufacturer.length() == 0))
        return true;
      return !manufacturer.toLowerCase().trim().equals(manufacturers.get(channel));
    }
    // Channels not listed fall back to bannerdefault, which is true before any parse.
    return bannerDefault;
  }

  /**
   * Applies the isBannerShown rules to the adspot channel list and the adspotdefault flag.
   */
  public static boolean isAdSpotShown()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    AppManager.getServer();
    String manufacturer = DeviceInfo.getManufacturer().toLowerCase().trim();
    String version = AppManager.getServer().getVersion().toLowerCase().trim();
    if (devices.contains(version))
      return false;
    if (adSpotKeys.contains(channel))
    {
      if (!manufacturers.containsKey(channel))
        return false;
      if ((manufacturer == null) || (manufacturer.length() == 0))
        return true;
      return !manufacturer.toLowerCase().trim().equals(manufacturers.get(channel));
    }
    return adSpotDefault;
  }

  public static int getTimeSpot()
  {
    return timeSpot;
  }
}
