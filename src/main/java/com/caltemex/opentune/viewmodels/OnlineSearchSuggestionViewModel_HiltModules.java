/*
 * Registers OnlineSearchSuggestionViewModel with Hilt's view-model map using two Dagger modules
 * under the same lazy class key. BindsModule binds the key to the view model exposed as ViewModel,
 * while KeyModule puts that key into the key set with the value true.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlineSearchSuggestionViewModel_HiltModules {
  private OnlineSearchSuggestionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnlineSearchSuggestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnlineSearchSuggestionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlineSearchSuggestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
