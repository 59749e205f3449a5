/*
 * Creates BrowseViewModel for Dagger from a SavedStateHandle provider. The create method wraps the
 * provider, get fetches a handle, and newInstance passes it to the constructor.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BrowseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BrowseViewModel get() {
    // A handle is fetched on each call, so every new view model gets whatever handle the provider
    // supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BrowseViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BrowseViewModel_Factory(savedStateHandleProvider);
  }

  public static BrowseViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BrowseViewModel(savedStateHandle);
  }
}
