/*
 * Builds ArtistSongsViewModel objects: create keeps providers for Context, the music database and
 * the SavedStateHandle, and every get() draws one value from each and passes them, in that order,
 * to newInstance, which runs the constructor.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistSongsViewModel_Factory implements Factory<ArtistSongsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private and reached only through create; the fields are final, so the providers cannot change
   * afterwards.
   */
  private ArtistSongsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistSongsViewModel get() {
    // All three providers are asked again on each call, so every call yields a new view model.
    return newInstance(contextProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistSongsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistSongsViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold all three values build the view model without providers.
   */
  public static ArtistSongsViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new ArtistSongsViewModel(context, database, savedStateHandle);
  }
}
