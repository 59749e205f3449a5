/*
 * Gives the class-name string used as LibrarySongsViewModel's lazy key, plus a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibrarySongsViewModel";

  static LibrarySongsViewModel keepFieldType;
}
