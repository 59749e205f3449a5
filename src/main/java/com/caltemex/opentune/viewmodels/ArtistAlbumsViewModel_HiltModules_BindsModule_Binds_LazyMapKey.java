/*
 * Records ArtistAlbumsViewModel's fully qualified name as the string form of the binding's map
 * key.
 */
package com.caltemex.opentune.viewmodels;

public final class ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.ArtistAlbumsViewModel";

  static ArtistAlbumsViewModel keepFieldType;
}
