/*
 * Lets Hilt create CachePlaylistViewModel through two map contributions keyed by the same class.
 * The key module adds a true flag to the key-set map, and the binds module puts the instance into
 * the ViewModel map.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CachePlaylistViewModel_HiltModules {
  private CachePlaylistViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CachePlaylistViewModel.class)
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
    @LazyClassKey(CachePlaylistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CachePlaylistViewModel vm);
  }
}
