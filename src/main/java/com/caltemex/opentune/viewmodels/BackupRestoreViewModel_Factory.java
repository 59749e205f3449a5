/*
 * Builds BackupRestoreViewModel for Dagger. The create method stores a MusicDatabase provider,
 * each get call pulls a database from it and passes it to newInstance, and newInstance calls the
 * constructor directly.
 */
package com.caltemex.opentune.viewmodels;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupRestoreViewModel_Factory implements Factory<BackupRestoreViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private BackupRestoreViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupRestoreViewModel get() {
    // The provider is queried on every call, so each get builds a new view model. Whether the
    // database is shared depends on how the provider is bound.
    return newInstance(databaseProvider.get());
  }

  public static BackupRestoreViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new BackupRestoreViewModel_Factory(databaseProvider);
  }

  public static BackupRestoreViewModel newInstance(MusicDatabase database) {
    return new BackupRestoreViewModel(database);
  }
}
