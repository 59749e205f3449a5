/*
 * Creates LyricsHelper instances by calling its constructor directly, with a Context and a
 * NetworkConnectivityObserver. get() resolves both providers and passes the results, in order, to
 * newInstance. No module method sits in between, and there is no null check.
 */
package com.caltemex.opentune.lyrics;

import android.content.Context;

import com.caltemex.opentune.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LyricsHelper_Factory implements Factory<LyricsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityProvider;

  private LyricsHelper_Factory(Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    this.contextProvider = contextProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsHelper get() {
    // Each get() builds a new LyricsHelper from whatever objects the two providers return at that
    // moment.
    return newInstance(contextProvider.get(), networkConnectivityProvider.get());
  }

  public static LyricsHelper_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    return new LyricsHelper_Factory(contextProvider, networkConnectivityProvider);
  }

  /**
   * Callers that already hold the dependencies can use this without building a factory.
   */
  public static LyricsHelper newInstance(Context context,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsHelper(context, networkConnectivity);
  }
}
