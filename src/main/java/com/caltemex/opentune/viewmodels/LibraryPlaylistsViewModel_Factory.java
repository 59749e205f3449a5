/*
 * Builds LibraryPlaylistsViewModel instances from providers of context, database and sync
 * utilities. The private constructor means factories come only from create, which just stores the
 * providers. Each get call reads the three providers in order and passes the values to
 * newInstance, which can also be called directly with values already in hand.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryPlaylistsViewModel_Factory implements Factory<LibraryPlaylistsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryPlaylistsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryPlaylistsViewModel get() {
    // Nothing is kept between calls, so each call gives a new view model. A provider that throws
    // stops the providers after it from being read.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryPlaylistsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryPlaylistsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryPlaylistsViewModel newInstance(Context context,
      MusicDatabase database, SyncUtils syncUtils) {
    return new LibraryPlaylistsViewModel(context, database, syncUtils);
  }
}
