/*
 * Records AlbumViewModel's fully qualified name as the string form of the binding's map key.
 */
package com.caltemex.opentune.viewmodels;

public final class AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.AlbumViewModel";

  static AlbumViewModel keepFieldType;
}
