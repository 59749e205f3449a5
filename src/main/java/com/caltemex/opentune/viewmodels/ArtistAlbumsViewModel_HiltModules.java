/*
 * Registers ArtistAlbumsViewModel with Hilt through two Dagger modules: one binds it into the
 * ViewModel map and one adds its key to the key set.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistAlbumsViewModel_HiltModules {
  private ArtistAlbumsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map entry under the class-name key; the parameter type fixes which concrete class is bound
     * as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ArtistAlbumsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArtistAlbumsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true as this view model's entry in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArtistAlbumsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
