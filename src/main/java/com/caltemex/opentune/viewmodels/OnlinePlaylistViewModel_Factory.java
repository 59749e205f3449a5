/*
 * Supplies OnlinePlaylistViewModel objects: create stores a SavedStateHandle provider and a
 * MusicDatabase provider, and each get asks both for a value and passes them to newInstance, which
 * builds a new view model. Those two final providers are the factory's only state.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlinePlaylistViewModel_Factory implements Factory<OnlinePlaylistViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private OnlinePlaylistViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnlinePlaylistViewModel get() {
    // Providers are queried on every get, not once at creation; the arguments follow the
    // constructor's order, state handle then database.
    return newInstance(savedStateHandleProvider.get(), databaseProvider.get());
  }

  public static OnlinePlaylistViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new OnlinePlaylistViewModel_Factory(savedStateHandleProvider, databaseProvider);
  }

  public static OnlinePlaylistViewModel newInstance(SavedStateHandle savedStateHandle,
      MusicDatabase database) {
    return new OnlinePlaylistViewModel(savedStateHandle, database);
  }
}
