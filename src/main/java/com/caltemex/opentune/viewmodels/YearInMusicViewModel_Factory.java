/*
 * Supplies YearInMusicViewModel objects from one MusicDatabase provider kept by create. Every get
 * reads that provider and hands the database to newInstance, which constructs a new view model; a
 * caller that already holds a database can call newInstance directly.
 */
package com.caltemex.opentune.viewmodels;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class YearInMusicViewModel_Factory implements Factory<YearInMusicViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private YearInMusicViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public YearInMusicViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static YearInMusicViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new YearInMusicViewModel_Factory(databaseProvider);
  }

  public static YearInMusicViewModel newInstance(MusicDatabase database) {
    return new YearInMusicViewModel(database);
  }
}
