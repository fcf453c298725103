/*
 * Supplies the app's internal and external storage paths through PathProvider. It also creates the
 * autosave folder on external storage when the class loads.
 */
package com.midemex.chchess.config;

import android.os.Environment;

import com.midemex.app.PathProvider;

import java.io.File;

public final class PathConfig implements PathProvider {
  public static String dataDir = "/data/data/com.midemex.chchess/chchess/";

  public static final String externalDir = Environment.getExternalStorageDirectory()
      .getAbsolutePath();

  /**
   * chessDir already ends in a slash, so autoSaveDir and protocolDir contain a double slash, which
   * file paths treat as one.
   */
  public static String chessDir = externalDir + "/examplestudio/chchess/";

  public static String autoSaveDir = chessDir + "/autosave/";

  public static String protocolDir = chessDir + "/protocal/";

  public static String autoSaveFile = "autosave.cfg";

  public static String xywzqExt = ".xywzq";

  public static String favXywzqExt = ".favxywzq";

  public static String shareImageName = "share.jpg";

  /**
   * Creates the shared instance on the first call.
   */
  public static PathConfig getInstance() {
    if (instance == null) {
      instance = new PathConfig();
    }
    return instance;
  }

  static {
    // Runs once when the class loads, after the static paths above are set, because they are
    // declared earlier. The result of mkdirs is not checked.
    final File dir = new File(autoSaveDir);
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  @Override
  public final String getStoragePath() {
    return dataDir;
  }

  @Override
  public final String getExternalPath() {
    return chessDir;
  }

  private static PathConfig instance;
}
