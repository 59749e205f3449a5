package com.caltemex.opentune.viewmodels;

/**
 * Holds the class name used as the lazy class key of the key module; the typed field keeps the
 * view model class from being stripped.
 */
public final class BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keep identical to the binds module's key name so both map entries refer to one class.
   */
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.BackupRestoreViewModel";

  static BackupRestoreViewModel keepFieldType;
}
