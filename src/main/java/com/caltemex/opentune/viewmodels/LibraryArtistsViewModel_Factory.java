/*
 * Builds LibraryArtistsViewModel instances from providers of context, database and sync utilities.
 * The providers are set once through create and kept for the factory's life. Each get call reads
 * all three and passes them to newInstance, which can also be called with values already in hand.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryArtistsViewModel_Factory implements Factory<LibraryArtistsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryArtistsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryArtistsViewModel get() {
    // Providers are read in argument order, and a failure in one stops the rest. A new view model
    // comes back on every call because nothing is stored.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryArtistsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryArtistsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryArtistsViewModel newInstance(Context context,
      MusicDatabase database, SyncUtils syncUtils) {
    return new LibraryArtistsViewModel(context, database, syncUtils);
  }
}
