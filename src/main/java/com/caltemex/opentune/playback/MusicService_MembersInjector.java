/*
 * Fills in six fields of a MusicService from their providers: the database, LyricsHelper,
 * SyncUtils, the MediaLibrarySessionCallback, and the player and download caches. injectMembers
 * resolves each provider in a fixed sequence and hands the value to a matching static setter that
 * assigns the field directly. Until injectMembers has run, all six fields are null, so nothing
 * that reads them may run earlier.
 */
package com.caltemex.opentune.playback;

import androidx.media3.datasource.cache.Cache;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.lyrics.LyricsHelper;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<LyricsHelper> lyricsHelperProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider;

  /**
   * Both cache providers have type Cache, so the constructor and create() tell them apart only by
   * position: player cache fifth, download cache sixth.
   */
  private final Provider<Cache> playerCacheProvider;

  private final Provider<Cache> downloadCacheProvider;

  private MusicService_MembersInjector(Provider<MusicDatabase> databaseProvider,
      Provider<LyricsHelper> lyricsHelperProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider,
      Provider<Cache> playerCacheProvider, Provider<Cache> downloadCacheProvider) {
    this.databaseProvider = databaseProvider;
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.mediaLibrarySessionCallbackProvider = mediaLibrarySessionCallbackProvider;
    this.playerCacheProvider = playerCacheProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public void injectMembers(MusicService instance) {
    // Providers resolve in this order, so the database is obtained before the session callback,
    // whose own provider may also request a database.
    injectDatabase(instance, databaseProvider.get());
    injectLyricsHelper(instance, lyricsHelperProvider.get());
    injectSyncUtils(instance, syncUtilsProvider.get());
    injectMediaLibrarySessionCallback(instance, mediaLibrarySessionCallbackProvider.get());
    // Each cache must go to its own setter, because mixing up the two Cache arguments would not be
    // caught by the types.
    injectPlayerCache(instance, playerCacheProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
  }

  public static MembersInjector<MusicService> create(Provider<MusicDatabase> databaseProvider,
      Provider<LyricsHelper> lyricsHelperProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider,
      Provider<Cache> playerCacheProvider, Provider<Cache> downloadCacheProvider) {
    return new MusicService_MembersInjector(databaseProvider, lyricsHelperProvider, syncUtilsProvider, mediaLibrarySessionCallbackProvider, playerCacheProvider, downloadCacheProvider);
  }

  /**
   * The static setters can also be called one at a time without building an injector. Each one
   * overwrites whatever the field held before.
   */
  public static void injectDatabase(MusicService instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectLyricsHelper(MusicService instance, LyricsHelper lyricsHelper) {
    instance.lyricsHelper = lyricsHelper;
  }

  public static void injectSyncUtils(MusicService instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }

  public static void injectMediaLibrarySessionCallback(MusicService instance,
      MediaLibrarySessionCallback mediaLibrarySessionCallback) {
    instance.mediaLibrarySessionCallback = mediaLibrarySessionCallback;
  }

  public static void injectPlayerCache(MusicService instance, Cache playerCache) {
    instance.playerCache = playerCache;
  }

  public static void injectDownloadCache(MusicService instance, Cache downloadCache) {
    instance.downloadCache = downloadCache;
  }
}
