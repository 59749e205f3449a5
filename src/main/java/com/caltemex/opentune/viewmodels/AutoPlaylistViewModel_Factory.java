/*
 * Builds AutoPlaylistViewModel objects from five dependencies: a Context, the music database, the
 * download helper, the SavedStateHandle and the sync helper. create stores one provider for each,
 * and every get() draws a value from all five and hands them to newInstance in the constructor's
 * parameter order. The factory holds no other state, so it keeps no view model between calls.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.playback.DownloadUtil;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoPlaylistViewModel_Factory implements Factory<AutoPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  /**
   * Private, so the only way to build the factory is create; all five fields are final and fixed
   * once set here.
   */
  private AutoPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public AutoPlaylistViewModel get() {
    // Calls each of the five providers once per call, in the constructor's order, so two calls
    // give two distinct view models, though the providers may hand back shared dependencies.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get(), savedStateHandleProvider.get(), syncUtilsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; adding a dependency means extending
   * this signature, the constructor, the fields and the get() call together.
   */
  public static AutoPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    return new AutoPlaylistViewModel_Factory(contextProvider, databaseProvider, downloadUtilProvider, savedStateHandleProvider, syncUtilsProvider);
  }

  /**
   * Builds the view model straight from ready values, for callers that bypass the providers.
   */
  public static AutoPlaylistViewModel newInstance(Context context, MusicDatabase database,
      DownloadUtil downloadUtil, SavedStateHandle savedStateHandle, SyncUtils syncUtils) {
    return new AutoPlaylistViewModel(context, database, downloadUtil, savedStateHandle, syncUtils);
  }
}
