/*
 * Creates LyricsPreloadManager instances from a Context, the MusicDatabase and a
 * NetworkConnectivityObserver. get() resolves the three providers and hands the values to
 * newInstance, which calls the constructor. The argument order is fixed: Context, database, then
 * observer.
 */
package com.caltemex.opentune.lyrics;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LyricsPreloadManager_Factory implements Factory<LyricsPreloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityProvider;

  private LyricsPreloadManager_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsPreloadManager get() {
    // Providers are resolved left to right, so the Context lookup happens before the database and
    // observer lookups. Each call produces a fresh manager unless the binding is scoped elsewhere.
    return newInstance(contextProvider.get(), databaseProvider.get(), networkConnectivityProvider.get());
  }

  public static LyricsPreloadManager_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    return new LyricsPreloadManager_Factory(contextProvider, databaseProvider, networkConnectivityProvider);
  }

  /**
   * Builds the manager directly with no null checks, so a null dependency passes straight into the
   * constructor.
   */
  public static LyricsPreloadManager newInstance(Context context, MusicDatabase database,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsPreloadManager(context, database, networkConnectivity);
  }
}
