/*
 * Creates LocalSearchViewModel from the MusicDatabase provider held by the factory. Each get call
 * fetches the database from the provider and passes it to newInstance. Callers that already hold a
 * database can use newInstance directly.
 */
package com.caltemex.opentune.viewmodels;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalSearchViewModel_Factory implements Factory<LocalSearchViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private LocalSearchViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSearchViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static LocalSearchViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    // A new factory is built on each call so that it can capture the given provider.
    return new LocalSearchViewModel_Factory(databaseProvider);
  }

  public static LocalSearchViewModel newInstance(MusicDatabase database) {
    return new LocalSearchViewModel(database);
  }
}
