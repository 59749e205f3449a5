/*
 * Gives the class-name string used as LibraryMixViewModel's lazy key, plus a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibraryMixViewModel";

  static LibraryMixViewModel keepFieldType;
}
