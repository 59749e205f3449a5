/*
 * Gives the class-name string used as LibraryAlbumsViewModel's lazy key, plus a field typed to
 * that class.
 */
package com.caltemex.opentune.viewmodels;

public final class LibraryAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibraryAlbumsViewModel";

  static LibraryAlbumsViewModel keepFieldType;
}
