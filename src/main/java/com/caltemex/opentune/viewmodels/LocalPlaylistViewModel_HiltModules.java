/*
 * Adds LocalPlaylistViewModel to Hilt's view-model maps under a lazy class key. BindsModule binds
 * the concrete view model as a ViewModel under HiltViewModelMap. KeyModule contributes a boolean
 * under the same key to the key set that records which view models are injectable.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalPlaylistViewModel_HiltModules {
  private LocalPlaylistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocalPlaylistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocalPlaylistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalPlaylistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true is enough, since membership in the key-set map is what counts.
      return true;
    }
  }
}
