/*
 * Assembles CachePlaylistViewModel for Dagger from four providers: a Context, a MusicDatabase and
 * two Cache instances. The create method captures the providers, get pulls one value from each,
 * and newInstance forwards them in the same order to the constructor.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CachePlaylistViewModel_Factory implements Factory<CachePlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<Cache> playerCacheProvider;

  // Both cache providers have the same type, so only their position in the parameter list tells
  // them apart. If create or the constructor swapped them, the player cache would arrive where the
  // download cache belongs, and the compiler would not catch it.
  private final Provider<Cache> downloadCacheProvider;

  private CachePlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<Cache> playerCacheProvider,
      Provider<Cache> downloadCacheProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.playerCacheProvider = playerCacheProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public CachePlaylistViewModel get() {
    // Each provider is asked once per call in argument order, so each get builds a new view model
    // with freshly fetched dependencies.
    return newInstance(contextProvider.get(), databaseProvider.get(), playerCacheProvider.get(), downloadCacheProvider.get());
  }

  public static CachePlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<Cache> playerCacheProvider,
      Provider<Cache> downloadCacheProvider) {
    return new CachePlaylistViewModel_Factory(contextProvider, databaseProvider, playerCacheProvider, downloadCacheProvider);
  }

  public static CachePlaylistViewModel newInstance(Context context, MusicDatabase database,
      Cache playerCache, Cache downloadCache) {
    return new CachePlaylistViewModel(context, database, playerCache, downloadCache);
  }
}
