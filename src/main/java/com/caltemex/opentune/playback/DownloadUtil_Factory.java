/*
 * Creates DownloadUtil instances from five dependencies: a Context, the MusicDatabase, a Media3
 * DatabaseProvider, and two Cache instances. get() resolves every provider and forwards the values
 * to newInstance. Because both caches share the type Cache, only their position tells them apart.
 */
package com.caltemex.opentune.playback;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadUtil_Factory implements Factory<DownloadUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DatabaseProvider> exoDatabaseProvider;

  /**
   * Both this and playerCacheProvider have the same type, so swapping them in the constructor or
   * in create() would still compile but would wire the wrong cache.
   */
  private final Provider<Cache> downloadCacheProvider;

  private final Provider<Cache> playerCacheProvider;

  private DownloadUtil_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DatabaseProvider> exoDatabaseProvider,
      Provider<Cache> downloadCacheProvider, Provider<Cache> playerCacheProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.exoDatabaseProvider = exoDatabaseProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.playerCacheProvider = playerCacheProvider;
  }

  @Override
  public DownloadUtil get() {
    // The download cache is passed fourth and the player cache fifth, matching the DownloadUtil
    // constructor's parameter order.
    return newInstance(contextProvider.get(), databaseProvider.get(), exoDatabaseProvider.get(), downloadCacheProvider.get(), playerCacheProvider.get());
  }

  public static DownloadUtil_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DatabaseProvider> exoDatabaseProvider,
      Provider<Cache> downloadCacheProvider, Provider<Cache> playerCacheProvider) {
    return new DownloadUtil_Factory(contextProvider, databaseProvider, exoDatabaseProvider, downloadCacheProvider, playerCacheProvider);
  }

  public static DownloadUtil newInstance(Context context, MusicDatabase database,
      DatabaseProvider exoDatabase, Cache downloadCache, Cache playerCache) {
    return new DownloadUtil(context, database, exoDatabase, downloadCache, playerCache);
  }
}
