package com.midemex.common.ads;

import com.midemex.app.AppManager;
import com.midemex.server.SettingsStore;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed recommendation settings. Change detection compares the new md5 with the one saved last
 * time.
 */
public final class AdRecommend
{
  private static HashSet<String> openKeys = new HashSet<>();
  private static HashSet<String> packages = new HashSet<>();
  private static String md5 = "";
  private static String title = "";
  private static String desc = "";
  private static String url = "";
  private static String url2 = "";

  /**
   * Only the two sets are cleared up front. The string fields keep old values if parsing fails
   * before they are assigned.
   */
  public static void parse(String paramString)
  {
    packages.clear();
    openKeys.clear();
    if ((paramString != null) && (paramString.length() > 0))
    {
      String parserMessage = "parser " + paramString;
      try
      {
        // The previous md5 must be read before it is overwritten below, or a change would never be
        // seen.
        String str = SettingsStore.getString("md5_one", "");
        JSONObject localJSONObject = new JSONObject(paramString);
        JSONArray localJSONArray = localJSONObject.optJSONArray("key_open");
        if (localJSONArray != null)
        {
          int k = 0;
          while (k < localJSONArray.length())
          {
            // A non-string element throws ClassCastException, which ends the parse through the
            // catch.
            String str2 = (String)localJSONArray.get(k);
            if ((str2 != null) && (str2.length() > 0))
            {
              openKeys.add(str2);
              String openMessage = "openArrays " + str2;
            }
            k++;
          }
        }
        JSONArray localJSONArray2 = localJSONObject.optJSONArray("package");
        if (localJSONArray2 != null)
        {
          int i = 0;
          while (i < localJSONArray2.length())
          {
            String str1 = (String)localJSONArray2.get(i);
            if ((str1 != null) && (str1.length() > 0))
            {
              packages.add(str1);
              String channelMessage = "channelOpen " + str1;
            }
            i++;
          }
        }
        md5 = localJSONObject.optString("md5", "");
        title = localJSONObject.optString("key_title", "");
        desc = localJSONObject.optString("key_desc", "");
        url = localJSONObject.optString("key_url", "");
        url2 = localJSONObject.optString("key_url2", "");
        String md5Message = "md5 " + md5;
        String titleMessage = "title " + title;
        String descMessage = "desc " + desc;
        String urlMessage = "url " + url;
        String url2Message = "url2 " + url2;
        String lastMd5Message = "last md5 " + str;
        // Raw JSON and md5 are saved only after both arrays parsed.
        SettingsStore.put("recommend_one", (Object)paramString);
        SettingsStore.put("md5_one", (Object)md5);
        // The change flag is only set here, never cleared. It stays true until isMd5Changed resets
        // it.
        if (!md5.equals(str))
          SettingsStore.put("md5_one_change", Boolean.valueOf(true));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static boolean isOpen()
  {
    String str = AppManager.getServer().getChannel().toLowerCase().trim();
    return openKeys.contains(str);
  }

  /**
   * True only when the channel is listed under "key_open" and the change flag is set.
   */
  public static boolean hasChanged()
  {
    String str = AppManager.getServer().getChannel().toLowerCase().trim();
    boolean bool = SettingsStore.getBoolean("md5_one_change", false);
    return (openKeys.contains(str)) && (bool);
  }

  public static HashSet<String> getPackages()
  {
    if (packages == null)
      packages = new HashSet<>();
    return packages;
  }

  /**
   * Clears the change flag and returns what SettingsStore.put returns, not whether the md5
   * changed.
   */
  public static boolean isMd5Changed()
  {
    return SettingsStore.put("md5_one_change", Boolean.valueOf(false));
  }
}
