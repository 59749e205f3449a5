/*
 * Gives the class-name string used as LibraryPlaylistsViewModel's key-set entry, plus a field of
 * that type.
 */
package com.caltemex.opentune.viewmodels;

public final class LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LibraryPlaylistsViewModel";

  static LibraryPlaylistsViewModel keepFieldType;
}
