/*
 * Builds AlbumViewModel objects: create keeps a database provider and a SavedStateHandle provider,
 * and every get() draws one value from each and passes them, in constructor order, to newInstance.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AlbumViewModel_Factory(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AlbumViewModel get() {
    // No caching here: each call asks both providers again and returns a new view model.
    return newInstance(databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AlbumViewModel_Factory(databaseProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold both values, skipping the providers.
   */
  public static AlbumViewModel newInstance(MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new AlbumViewModel(database, savedStateHandle);
  }
}
