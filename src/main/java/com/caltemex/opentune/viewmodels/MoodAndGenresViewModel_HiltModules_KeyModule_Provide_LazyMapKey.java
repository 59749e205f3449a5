/*
 * Stores MoodAndGenresViewModel's fully qualified name as the lazy key-set key, with a static
 * field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class MoodAndGenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MoodAndGenresViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.MoodAndGenresViewModel";
}
