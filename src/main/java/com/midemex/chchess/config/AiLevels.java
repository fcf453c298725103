/*
 * Maps a level name to its float setting. Any name other than EASY, NORMAL or HARD, null included,
 * falls back to the easy value.
 */
package com.midemex.chchess.config;

public final class AiLevels {
  public static float easyLevel = 0.5f;

  public static float normalLevel = 1.5f;

  public static float hardLevel = 2.5f;

  public static float expertLevel = 3.5f;

  public static float getLevel(String level) {
    if ("EASY".equals(level)) {
      return easyLevel;
    } else if ("NORMAL".equals(level)) {
      return normalLevel;
    } else if ("HARD".equals(level)) {
      return hardLevel;
    } else {
      return easyLevel;
    }
  }
}
