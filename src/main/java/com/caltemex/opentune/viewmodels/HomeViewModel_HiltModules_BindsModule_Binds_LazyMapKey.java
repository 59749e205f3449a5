/*
 * Holds the class name that serves as HomeViewModel's lazy key in the binds map.
 */
package com.caltemex.opentune.viewmodels;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.HomeViewModel";

  static HomeViewModel keepFieldType;
}
