/*
 * Registers LibraryPlaylistsViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model in the ViewModel map under its lazy class key. KeyModule adds that same key to the
 * key set listing the view models Hilt builds.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryPlaylistsViewModel_HiltModules {
  private LibraryPlaylistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryPlaylistsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LibraryPlaylistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryPlaylistsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses keys alone, so this constant value only fills the map entry.
      return true;
    }
  }
}
