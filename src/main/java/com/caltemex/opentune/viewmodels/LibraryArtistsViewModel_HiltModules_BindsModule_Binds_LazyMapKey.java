/*
 * Gives the class-name string used as LibraryArtistsViewModel's lazy key, plus a field typed to
 * that class.
 */
package com.caltemex.opentune.viewmodels;

public final class LibraryArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibraryArtistsViewModel";

  static LibraryArtistsViewModel keepFieldType;
}
