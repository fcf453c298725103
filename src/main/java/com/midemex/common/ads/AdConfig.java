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

/**
 * Static ad rules keyed by channel. Everything is replaced by parse, and defaults apply until a
 * parse succeeds.
 */
public final class AdConfig
{
  private static boolean bannerDefault = true;
  private static boolean adSpotDefault = true;
  private static int timeSpot = 0;
  private static HashSet<String> bannerKeys = new HashSet<>();
  private static HashMap<String, String> manufacturers = new HashMap<>();
  private static HashSet<String> devices = new HashSet<>();
  private static HashSet<String> adCmds = new HashSet<>();
  private static HashSet<String> adSpotKeys = new HashSet<>();
  private static HashMap<String, List<Integer>> spotSeqs = new HashMap<>();
  private static List<Integer> spotSeqDefault = new ArrayList<>();
  private static HashSet<String> updateFavKeys = new HashSet<>();

  /**
   * A channel-specific sequence wins. Otherwise the default is used, refilled with 3 and 8 when
   * empty. The shared list itself is returned.
   */
  public static List<Integer> getSpotSeq()
  {
    String str = AppManager.getServer().getChannel().toLowerCase().trim();
    // Keys are stored exactly as they appear in the JSON, so only lowercase keys match the
    // lowercased channel.
    if ((spotSeqs != null) && (spotSeqs.containsKey(str)))
    {
      List<Integer> localList = spotSeqs.get(str);
      if (localList != null)
        return localList;
    }
    if ((spotSeqDefault == null) || (spotSeqDefault.size() == 0))
    {
      spotSeqDefault = new ArrayList<>();
      spotSeqDefault.add(Integer.valueOf(3));
      spotSeqDefault.add(Integer.valueOf(8));
    }
    return spotSeqDefault;
  }

  /**
   * Clears all sets before parsing, so bad or partial input leaves only what was read before the
   * failure.
   */
  public static void parse(String paramString)
  {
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
    // Null or empty input leaves every set empty and keeps the previous flags and timeSpot.
    if ((paramString != null) && (paramString.length() > 0))
    {
      String parserMessage = "parser " + paramString;
      try
      {
        JSONObject localJSONObject1 = new JSONObject(paramString);
        // optInt and optBoolean yield 0 and false when a key is missing, so an omitted flag turns
        // that ad type off.
        timeSpot = localJSONObject1.optInt("key_time_spot");
        String timeSpotMessage = "time_spot " + timeSpot;
        bannerDefault = localJSONObject1.optBoolean("bannerdefault");
        adSpotDefault = localJSONObject1.optBoolean("adspotdefault");
        JSONObject localJSONObject2 = localJSONObject1.optJSONObject("banner");
        // "banner" and "adspot" must be objects. If either is absent, the null dereference is
        // caught below and later sections stay empty.
        Iterator<String> localIterator1 = localJSONObject2.keys();
        while (localIterator1.hasNext())
        {
          String str1 = localIterator1.next();
          bannerKeys.add(str1.toLowerCase().trim());
          String keyMessage = "get key " + str1;
          // Each entry must itself be an object carrying "MANUFACTURER". The manufacturer is
          // stored under the raw key, while bannerKeys gets the lowercased one.
          String str2 = localJSONObject2.optJSONObject(str1).optString("MANUFACTURER");
          if ((str2 != null) && (str2.length() > 0))
            manufacturers.put(str1, str2);
        }
        JSONObject localJSONObject3 = localJSONObject1.optJSONObject("adspot");
        Iterator<String> localIterator2 = localJSONObject3.keys();
        while (localIterator2.hasNext())
        {
          String str1 = localIterator2.next();
          adSpotKeys.add(str1.toLowerCase().trim());
          String keyMessage = "get key2 " + str1;
          String str3 = localJSONObject3.optJSONObject(str1).optString("MANUFACTURER");
          if ((str3 != null) && (str3.length() > 0))
            manufacturers.put(str1, str3);
        }
        JSONArray localJSONArray1 = localJSONObject1.optJSONArray("devices");
        if (localJSONArray1 != null)
        {
          for (int i = 0; i < localJSONArray1.length(); i++)
          {
            // A non-string element throws ClassCastException, which ends the parse through the
            // catch.
            String str4 = (String)localJSONArray1.get(i);
            if ((str4 != null) && (str4.length() > 0))
              devices.add(str4);
          }
        }
        JSONArray localJSONArray2 = localJSONObject1.optJSONArray("spot_seqdef");
        if (localJSONArray2 != null)
        {
          for (int j = 0; j < localJSONArray2.length(); j++)
          {
            int l = localJSONArray2.getInt(j);
            String seqMessage = "def seq add " + l;
            spotSeqDefault.add(Integer.valueOf(l));
          }
        }
        JSONArray localJSONArray3 = localJSONObject1.optJSONArray("updatefav");
        if (localJSONArray3 != null)
        {
          int m = 0;
          while (m < localJSONArray3.length())
          {
            String str7 = (String)localJSONArray3.get(m);
            if ((str7 != null) && (str7.length() > 0))
            {
              updateFavKeys.add(str7);
              String channelMessage = "dchannel " + str7;
            }
            m++;
          }
        }
        JSONObject localJSONObject5 = localJSONObject1.optJSONObject("spot_seq");
        if (localJSONObject5 != null)
        {
          Iterator<String> localIterator3 = localJSONObject5.keys();
          while (localIterator3.hasNext())
          {
            String str6 = localIterator3.next();
            String keyMessage = "get key3 " + str6;
            JSONArray localJSONArray5 = localJSONObject5.optJSONArray(str6);
            // Each channel gets its own list. For example, {"abc":[2,5]} maps "abc" to [2, 5].
            List<Integer> localArrayList = new ArrayList<>();
            localArrayList.clear();
            for (int i4 = 0; i4 < localJSONArray5.length(); i4++)
            {
              int i5 = localJSONArray5.getInt(i4);
              String seqMessage = "def seq  key " + str6 + "add " + i5;
              localArrayList.add(Integer.valueOf(i5));
            }
            spotSeqs.put(str6, localArrayList);
          }
        }
        JSONArray localJSONArray4 = localJSONObject1.optJSONArray("adcmd");
        if (localJSONArray4 != null)
        {
          int n = 0;
          while (n < localJSONArray4.length())
          {
            String str5 = (String)localJSONArray4.get(n);
            if ((str5 != null) && (str5.length() > 0))
            {
              adCmds.add(str5);
              String cmdMessage = "cmditem " + str5;
            }
            n++;
          }
        }
        // Raw JSON is saved only after every section parsed without an exception.
        SettingsStore.put("admgr2", (Object)paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * Channels listed under "adcmd" are excluded from command ads.
   */
  public static boolean isCmdAllowed()
  {
    String str = AppManager.getServer().getChannel().toLowerCase().trim();
    return !adCmds.contains(str);
  }

  // Hidden on listed devices; a listed channel shows it only where a manufacturer is set and differs
  public static boolean isBannerShown()
  {
    String str1 = AppManager.getServer().getChannel().toLowerCase().trim();
    AppManager.getServer();
    String str2 = DeviceInfo.getManufacturer().toLowerCase().trim();
    String str3 = AppManager.getServer().getVersion().toLowerCase().trim();
    // The "devices" list is matched against the server version string, not a device model.
    if (devices.contains(str3))
      return false;
    if (bannerKeys.contains(str1))
    {
      if (!manufacturers.containsKey(str1))
        return false;
      if ((str2 == null) || (str2.length() == 0))
        return true;
      // The stored manufacturer is compared as given, while the device value is lowercased. A
      // value with uppercase letters therefore never matches and the banner shows.
      return !str2.toLowerCase().trim().equals((String)manufacturers.get(str1));
    }
    return bannerDefault;
  }

  /**
   * Same rules as isBannerShown, using the "adspot" keys and adSpotDefault.
   */
  public static boolean isAdSpotShown()
  {
    String str1 = AppManager.getServer().getChannel().toLowerCase().trim();
    AppManager.getServer();
    String str2 = DeviceInfo.getManufacturer().toLowerCase().trim();
    String str3 = AppManager.getServer().getVersion().toLowerCase().trim();
    if (devices.contains(str3))
      return false;
    if (adSpotKeys.contains(str1))
    {
      if (!manufacturers.containsKey(str1))
        return false;
      if ((str2 == null) || (str2.length() == 0))
        return true;
      return !str2.toLowerCase().trim().equals((String)manufacturers.get(str1));
    }
    return adSpotDefault;
  }

  public static int getTimeSpot()
  {
    return timeSpot;
  }
}
