/*
 * Holds LibraryViewModel's class name as the string key for the lazy key-set entry, plus a field
 * of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibraryViewModel";
}
