/*
 * Builds ArtistAlbumsViewModel objects: create keeps a database provider and a SavedStateHandle
 * provider, and every get() draws one value from each and passes them, in constructor order, to
 * newInstance.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistAlbumsViewModel_Factory implements Factory<ArtistAlbumsViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so the only way to get a factory is through create.
   */
  private ArtistAlbumsViewModel_Factory(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistAlbumsViewModel get() {
    // Both providers are asked again on each call, so every call returns a new view model.
    return newInstance(databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistAlbumsViewModel_Factory create(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistAlbumsViewModel_Factory(databaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the values build the view model without providers.
   */
  public static ArtistAlbumsViewModel newInstance(MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new ArtistAlbumsViewModel(database, savedStateHandle);
  }
}
