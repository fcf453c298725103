/*
 * Loads item lists per key on first request and keeps them in a single shared cache. Each key's
 * asset is copied and its levels loaded only the first time that key is asked for.
 */
package com.midemex.chchess.ai;

import android.content.Context;

import com.midemex.chchess.model.LevelLoader;
import com.midemex.data.AssetUtil;
import com.midemex.message.ItemListMessage;
import com.midemex.message.ItemMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListCache {
  public ListCache() {
    cache = new HashMap();
    items = new ArrayList();
  }

  public final ItemMessage getItem(Context context, String key, int pos) {
    List items = getItems(context, key);
    // Any position outside the list, negative ones included, gives null instead of throwing.
    if (pos >= 0 && pos < items.size()) {
      return (ItemMessage) items.get(pos);
    }
    return null;
  }

  public final List getItems(Context context, String key) {
    if (cache.containsKey(key)) {
      return (List) cache.get(key);
    } else {
      AssetUtil.copyAssetIfMissing(context, key);
      final ItemListMessage list = ItemListMessage.newBuilder().build();
      LevelLoader.loadLevels(list, key);
      // each key gets its own list
      items = new ArrayList();
      // Items are copied out of the loaded message into a new list. That same list is cached and
      // returned, so a caller that changes it changes the cache.
      for (int i = 0; i < list.getItems().size(); ++i) {
        items.add(list.getItems().get(i));
      }
      cache.put(key, items);
      return items;
    }
  }

  private HashMap cache;

  private List items;

  /**
   * Creates the shared instance on the first call.
   */
  public static ListCache getInstance() {
    if (instance == null) {
      instance = new ListCache();
    }
    return instance;
  }

  private static ListCache instance;

}
