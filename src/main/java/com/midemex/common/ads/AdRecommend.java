/*
 * Parses a recommendation config into channel keys, package names, an md5 value, and title,
 * description and two URL strings. It saves the raw JSON and the md5 in SettingsStore. A new md5
 * that differs from the previously saved one raises a stored change flag. hasChanged reports that
 * flag only for channels listed in key_open, and isMd5Changed lowers it.
 */
package com.midemex.common.ads;

import com.midemex.app.AppManager;
import com.midemex.server.SettingsStore;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRecommend
{
  private static HashSet<String> openKeys = new HashSet<>();
  private static HashSet<String> packages = new HashSet<>();
  private static String md5 = "";
  private static String title = "";
  private static String desc = "";
  private static String url = "";
  private static String url2 = "";

  public static void parse(String json)
  {
    packages.clear();
    openKeys.clear();
    // Both sets are emptied first, so null or empty json leaves them empty while the strings keep
    // their earlier values.
    if ((json != null) && (json.length() > 0))
    {
      try
      {
        // Read before the new md5 is saved, so it holds the value from the last parse that reached
        // that save.
        String lastMd5 = SettingsStore.getString("md5_one", "");
        JSONObject config = new JSONObject(json);
        JSONArray openArray = config.optJSONArray("key_open");
        if (openArray != null)
        {
          int k = 0;
          while (k < openArray.length())
          {
            String openKey = (String)openArray.get(k);
            if ((openKey != null) && (openKey.length() > 0))
            {
              openKeys.add(openKey);
            }
            k++;
          }
        }
        JSONArray packageArray = config.optJSONArray("package");
        if (packageArray != null)
        {
          int i = 0;
          while (i < packageArray.length())
          {
            String pkg = (String)packageArray.get(i);
            if ((pkg != null) && (pkg.length() > 0))
            {
              packages.add(pkg);
            }
            i++;
          }
        }
        md5 = config.optString("md5", "");
        title = config.optString("key_title", "");
        desc = config.optString("key_desc", "");
        url = config.optString("key_url", "");
        url2 = config.optString("key_url2", "");
        SettingsStore.put("recommend_one", json);
        SettingsStore.put("md5_one", md5);
        // This line only ever sets the flag to true. For example, stored a1 and new b2 set it, and
        // a later parse with b2 again leaves it true until isMd5Changed runs.
        if (!md5.equals(lastMd5))
          SettingsStore.put("md5_one_change", Boolean.valueOf(true));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static boolean isOpen()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    return openKeys.contains(channel);
  }

  public static boolean hasChanged()
  {
    String channel = AppManager.getServer().getChannel().toLowerCase().trim();
    boolean changed = SettingsStore.getBoolean("md5_one_change", false);
    return (openKeys.contains(channel)) && (changed);
  }

  public static HashSet<String> getPackages()
  {
    if (packages == null)
      packages = new HashSet<>();
    return packages;
  }

  public static boolean isMd5Changed()
  {
    // Writes false to the change flag and returns the result of that store call; it does not read
    // the flag.
    return SettingsStore.put("md5_one_change", Boolean.valueOf(false));
  }
}
