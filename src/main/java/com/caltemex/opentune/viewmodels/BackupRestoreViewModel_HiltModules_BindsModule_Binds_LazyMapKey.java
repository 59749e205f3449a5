package com.caltemex.opentune.viewmodels;

/**
 * Holds the class name used as the lazy class key of the binds module; the typed field keeps the
 * view model class from being stripped.
 */
public final class BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified name, since the map entry is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "com.caltemex.opentune.viewmodels.BackupRestoreViewModel";

  static BackupRestoreViewModel keepFieldType;
}
