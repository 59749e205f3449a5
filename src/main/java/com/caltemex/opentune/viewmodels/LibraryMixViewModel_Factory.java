/*
 * Builds LibraryMixViewModel instances from providers of context, database and sync utilities.
 * create stores the providers and does not read them yet. Each get call reads all three in order
 * and forwards them to newInstance, which is also open for direct use with values already
 * available.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryMixViewModel_Factory implements Factory<LibraryMixViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryMixViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryMixViewModel get() {
    // Every call asks each provider afresh and builds a new view model. If an earlier provider
    // throws, the later ones are never read.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryMixViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryMixViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryMixViewModel newInstance(Context context,
      MusicDatabase database, SyncUtils syncUtils) {
    return new LibraryMixViewModel(context, database, syncUtils);
  }
}
