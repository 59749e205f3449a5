package com.caltemex.opentune.viewmodels;

/**
 * Holds the class name used as the lazy class key of the key module; the typed field keeps the
 * view model class from being stripped.
 */
public final class ChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keep identical to the binds module's key name so both entries match.
   */
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.ChartsViewModel";

  static ChartsViewModel keepFieldType;
}
