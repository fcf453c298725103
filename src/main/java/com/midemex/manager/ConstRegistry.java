/*
 * Reads the info XML from assets, parses it into named item groups, and answers lookups by key
 * through a lazily created shared instance. getConst returns null for a key that is not present.
 */
package com.midemex.manager;

import com.midemex.data.AssetUtil;
import com.midemex.data.ConfigParser;
import com.midemex.data.ItemGroup;
import com.midemex.data.Logger;

import java.util.HashMap;

public final class ConstRegistry
{
  private static ConstRegistry instance;
  public HashMap<String, ItemGroup> consts = new HashMap<>();

  public ConstRegistry()
  {
    this.consts.clear();
    String parserinfo = AssetUtil.readInfoXml();
    Logger.logLifecycle();
    ConfigParser.loadConfig(parserinfo, this.consts);
    Logger.logLifecycle();
  }

  public static ConstRegistry getInstance()
  {
    if (instance == null)
      instance = new ConstRegistry();
    return instance;
  }

  public final ItemGroup getConst(String key)
  {
    return this.consts.get(key);
  }
}
