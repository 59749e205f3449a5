/*
 * Creates LyricsMenuViewModel instances from three injected providers: the LyricsHelper, the
 * MusicDatabase and a NetworkConnectivityObserver. The factory keeps only the providers. Each get
 * call pulls one value from each provider and hands them, in constructor order, to newInstance,
 * which constructs the view model.
 */
package com.caltemex.opentune.viewmodels;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.lyrics.LyricsHelper;
import com.caltemex.opentune.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LyricsMenuViewModel_Factory implements Factory<LyricsMenuViewModel> {
  private final Provider<LyricsHelper> lyricsHelperProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityProvider;

  private LyricsMenuViewModel_Factory(Provider<LyricsHelper> lyricsHelperProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsMenuViewModel get() {
    // Values are taken from the providers in argument order every time, so repeated calls may
    // receive different instances if a binding is unscoped.
    return newInstance(lyricsHelperProvider.get(), databaseProvider.get(), networkConnectivityProvider.get());
  }

  public static LyricsMenuViewModel_Factory create(Provider<LyricsHelper> lyricsHelperProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    // Create returns a new factory per call, since each factory must hold its own three providers.
    return new LyricsMenuViewModel_Factory(lyricsHelperProvider, databaseProvider, networkConnectivityProvider);
  }

  public static LyricsMenuViewModel newInstance(LyricsHelper lyricsHelper, MusicDatabase database,
      NetworkConnectivityObserver networkConnectivity) {
    // Usable directly by callers that already have all three dependencies.
    return new LyricsMenuViewModel(lyricsHelper, database, networkConnectivity);
  }
}
