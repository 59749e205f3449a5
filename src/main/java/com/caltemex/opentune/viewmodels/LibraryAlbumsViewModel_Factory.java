/*
 * Builds LibraryAlbumsViewModel instances from four providers: context, database, download
 * utilities and sync utilities. create is the only way to get a factory because the constructor is
 * private. Each get call draws one value from every provider and hands all four to newInstance.
 * newInstance can also be called directly when the values are already available.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.playback.DownloadUtil;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryAlbumsViewModel_Factory implements Factory<LibraryAlbumsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryAlbumsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryAlbumsViewModel get() {
    // Arguments are evaluated left to right. If a provider throws, later providers are not read
    // and no view model is made. No result is cached, so every call builds a new instance.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryAlbumsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryAlbumsViewModel_Factory(contextProvider, databaseProvider, downloadUtilProvider, syncUtilsProvider);
  }

  /**
   * Passes the arguments unchanged to the constructor, in the same order get reads them.
   */
  public static LibraryAlbumsViewModel newInstance(Context context,
      MusicDatabase database, DownloadUtil downloadUtil, SyncUtils syncUtils) {
    return new LibraryAlbumsViewModel(context, database, downloadUtil, syncUtils);
  }
}
