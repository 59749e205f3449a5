/*
 * Records ArtistSongsViewModel's fully qualified name as the string form of the binding's map key.
 */
package com.caltemex.opentune.viewmodels;

public final class ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.ArtistSongsViewModel";

  static ArtistSongsViewModel keepFieldType;
}
