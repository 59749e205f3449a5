/*
 * Registers LibraryArtistsViewModel with Hilt through two Dagger modules. BindsModule maps the
 * lazy class key to the view model within the ViewModel map. KeyModule adds the same key to the
 * key set naming Hilt-built view models.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryArtistsViewModel_HiltModules {
  private LibraryArtistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryArtistsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LibraryArtistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryArtistsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set reads only keys, so this value is a constant filler.
      return true;
    }
  }
}
