/*
 * Keeps NewReleaseViewModel's class name as the lazy key-set key, beside a field of that type.
 */
package com.caltemex.opentune.viewmodels;

public final class NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewReleaseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.NewReleaseViewModel";
}
