/*
 * Holds LyricsMenuViewModel's class name as the lazy key-set key, with a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LyricsMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LyricsMenuViewModel";
}
