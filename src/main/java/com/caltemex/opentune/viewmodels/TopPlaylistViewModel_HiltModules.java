/*
 * Registers TopPlaylistViewModel with Hilt's view-model map through two Dagger modules keyed by
 * the same lazy class key. BindsModule binds the key to the view model exposed as ViewModel, and
 * KeyModule adds that key to the key set with the value true.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopPlaylistViewModel_HiltModules {
  private TopPlaylistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopPlaylistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopPlaylistViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopPlaylistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
