/*
 * Holds LyricsMenuViewModel's class name as the lazy binds key, with a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LyricsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LyricsMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LyricsMenuViewModel";
}
