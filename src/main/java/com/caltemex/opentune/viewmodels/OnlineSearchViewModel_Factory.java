/*
 * Supplies OnlineSearchViewModel objects: create stores a Context provider and a SavedStateHandle
 * provider, and each get pulls one value from each and passes them to newInstance, which
 * constructs a new view model. Both providers are final and never change after construction.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineSearchViewModel_Factory implements Factory<OnlineSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private OnlineSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OnlineSearchViewModel get() {
    // Values are fetched on each call; the context precedes the state handle, as the constructor
    // expects.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static OnlineSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OnlineSearchViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static OnlineSearchViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle) {
    return new OnlineSearchViewModel(context, savedStateHandle);
  }
}
