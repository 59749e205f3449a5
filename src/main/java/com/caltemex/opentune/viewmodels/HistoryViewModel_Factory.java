/*
 * Constructs HistoryViewModel for Dagger. The create method keeps a MusicDatabase provider, get
 * pulls a database from it on each call, and newInstance passes that database to the constructor.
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
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private HistoryViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Because the provider is read inside get, every call yields a new view model. Any sharing of
    // the database is decided by the provider's binding.
    return newInstance(databaseProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new HistoryViewModel_Factory(databaseProvider);
  }

  public static HistoryViewModel newInstance(MusicDatabase database) {
    return new HistoryViewModel(database);
  }
}
