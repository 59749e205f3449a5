/*
 * Supplies StatsViewModel objects from a single MusicDatabase provider stored by create; each get
 * reads that provider and passes the database to newInstance, which constructs a new view model.
 * newInstance can also be called directly with a database in hand.
 */
package com.caltemex.opentune.viewmodels;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private StatsViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StatsViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static StatsViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new StatsViewModel_Factory(databaseProvider);
  }

  public static StatsViewModel newInstance(MusicDatabase database) {
    return new StatsViewModel(database);
  }
}
