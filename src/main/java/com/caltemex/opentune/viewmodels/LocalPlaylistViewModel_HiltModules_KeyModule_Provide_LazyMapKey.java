/*
 * Keeps LocalPlaylistViewModel's fully qualified name as the lazy key for the key-set entry,
 * beside a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LocalPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocalPlaylistViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LocalPlaylistViewModel";
}
