/*
 * Builds HomeViewModel instances from three providers kept for the factory's whole life. create
 * wraps the providers; each get call reads context, database and sync utilities, in that order,
 * and passes them to newInstance, which callers can also use directly with values already in hand.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is cached, so each call returns a new HomeViewModel built from whatever each
    // provider yields at that moment.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new HomeViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static HomeViewModel newInstance(Context context,
      MusicDatabase database, SyncUtils syncUtils) {
    return new HomeViewModel(context, database, syncUtils);
  }
}
