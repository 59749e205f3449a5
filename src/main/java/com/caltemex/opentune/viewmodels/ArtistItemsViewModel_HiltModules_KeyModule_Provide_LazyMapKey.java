/*
 * Records ArtistItemsViewModel's fully qualified name as the string form of the key-set entry's
 * key.
 */
package com.caltemex.opentune.viewmodels;

public final class ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.ArtistItemsViewModel";

  static ArtistItemsViewModel keepFieldType;
}
