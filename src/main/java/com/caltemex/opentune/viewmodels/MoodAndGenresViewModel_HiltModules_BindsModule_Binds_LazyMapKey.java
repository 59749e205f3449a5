/*
 * Stores MoodAndGenresViewModel's fully qualified name as the lazy binds key, with a static field
 * of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MoodAndGenresViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.MoodAndGenresViewModel";
}
