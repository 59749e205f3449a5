package com.caltemex.opentune.viewmodels;

public final class OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds no value here. Its declared type ties this key name to the view model class.
   */
  static OnlinePlaylistViewModel keepFieldType;

  // Name of the class used as the lazy map key.
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.OnlinePlaylistViewModel";
}
