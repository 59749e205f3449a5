/*
 * Keeps LocalPlaylistViewModel's fully qualified name as the lazy key for the binds entry, beside
 * a field of the view model's type.
 */
package com.caltemex.opentune.viewmodels;

public final class LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocalPlaylistViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LocalPlaylistViewModel";
}
