/*
 * Creates MediaLibrarySessionCallback instances from a Context, the MusicDatabase and a
 * DownloadUtil. get() resolves the three providers and forwards the results to newInstance, which
 * calls the constructor. Resolving the DownloadUtil provider here can in turn build the two caches
 * and the database provider it depends on.
 */
package com.caltemex.opentune.playback;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaLibrarySessionCallback_Factory implements Factory<MediaLibrarySessionCallback> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private MediaLibrarySessionCallback_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
  }

  @Override
  public MediaLibrarySessionCallback get() {
    // The arguments keep the constructor's order: Context, database, then DownloadUtil.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get());
  }

  public static MediaLibrarySessionCallback_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider) {
    return new MediaLibrarySessionCallback_Factory(contextProvider, databaseProvider, downloadUtilProvider);
  }

  public static MediaLibrarySessionCallback newInstance(Context context, MusicDatabase database,
      DownloadUtil downloadUtil) {
    // No null checks are made, so whatever the providers return goes straight into the
    // constructor.
    return new MediaLibrarySessionCallback(context, database, downloadUtil);
  }
}
