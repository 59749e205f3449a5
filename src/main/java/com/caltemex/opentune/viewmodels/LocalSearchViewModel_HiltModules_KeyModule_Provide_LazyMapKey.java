/*
 * Stores LocalSearchViewModel's class name as the lazy key-set key, alongside a field of that
 * type.
 */
package com.caltemex.opentune.viewmodels;

public final class LocalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocalSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.LocalSearchViewModel";
}
