/*
 * Builds LibrarySongsViewModel instances from four providers: context, database, download
 * utilities and sync utilities. create is the only entry point and just stores the providers. Each
 * get call pulls one value from every provider and hands all four to newInstance. newInstance is
 * also public, so the view model can be built from values already in hand without any providers.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.playback.DownloadUtil;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibrarySongsViewModel_Factory implements Factory<LibrarySongsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibrarySongsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibrarySongsViewModel get() {
    // Argument order is context, database, download utilities, then sync utilities. An exception
    // in any provider stops the ones after it and no view model is made. Nothing is cached, so
    // each successful call returns a new instance.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get(), syncUtilsProvider.get());
  }

  public static LibrarySongsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    return new LibrarySongsViewModel_Factory(contextProvider, databaseProvider, downloadUtilProvider, syncUtilsProvider);
  }

  /**
   * Forwards the arguments unchanged, in the same order get supplies them.
   */
  public static LibrarySongsViewModel newInstance(Context context,
      MusicDatabase database, DownloadUtil downloadUtil, SyncUtils syncUtils) {
    return new LibrarySongsViewModel(context, database, downloadUtil, syncUtils);
  }
}
