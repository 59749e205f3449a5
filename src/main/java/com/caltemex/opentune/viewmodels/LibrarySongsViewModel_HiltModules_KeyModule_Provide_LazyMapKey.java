/*
 * Records LibrarySongsViewModel's fully qualified name as a string map key, next to a static field
 * of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LibrarySongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibrarySongsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibrarySongsViewModel";
}
