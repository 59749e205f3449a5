/*
 * Builds ArtistItemsViewModel objects: create keeps a Context provider and a SavedStateHandle
 * provider, and every get() draws one value from each and passes them, in constructor order, to
 * newInstance.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistItemsViewModel_Factory implements Factory<ArtistItemsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ArtistItemsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistItemsViewModel get() {
    // No caching here: each call asks both providers again and returns a new view model.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistItemsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistItemsViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold both values, skipping the providers.
   */
  public static ArtistItemsViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle) {
    return new ArtistItemsViewModel(context, savedStateHandle);
  }
}
