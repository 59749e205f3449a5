/*
 * Creates LocalPlaylistViewModel instances from four injected providers: a Context, the
 * MusicDatabase, SyncUtils and a SavedStateHandle. The factory stores only the providers. Each get
 * call asks every provider for a current value and passes the values, in constructor order, to
 * newInstance.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalPlaylistViewModel_Factory implements Factory<LocalPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LocalPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocalPlaylistViewModel get() {
    // The providers are queried left to right on every call. Whether they return shared or fresh
    // objects depends on how each one was bound.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get(), savedStateHandleProvider.get());
  }

  public static LocalPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Unlike the dependency-free factories, create builds a new factory on each call because it
    // has to capture these providers.
    return new LocalPlaylistViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider, savedStateHandleProvider);
  }

  public static LocalPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils, SavedStateHandle savedStateHandle) {
    // Lets callers that already hold all four dependencies build the view model without any
    // providers.
    return new LocalPlaylistViewModel(context, database, syncUtils, savedStateHandle);
  }
}
