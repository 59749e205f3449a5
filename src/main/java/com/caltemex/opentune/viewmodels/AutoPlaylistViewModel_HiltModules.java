/*
 * Registers AutoPlaylistViewModel with Hilt through two Dagger map entries that share the same
 * class key. The key module puts a true flag into the key-set map, and the binds module puts the
 * view model into the ViewModel map.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoPlaylistViewModel_HiltModules {
  private AutoPlaylistViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AutoPlaylistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AutoPlaylistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AutoPlaylistViewModel vm);
  }
}
