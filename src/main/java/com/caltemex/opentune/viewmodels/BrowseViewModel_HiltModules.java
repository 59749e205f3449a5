/*
 * Registers BrowseViewModel for Hilt view model lookup. Both nested modules key their entry by the
 * same class: one adds a true key-set flag, and the other binds the instance as a ViewModel.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrowseViewModel_HiltModules {
  private BrowseViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BrowseViewModel.class)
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
    @LazyClassKey(BrowseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrowseViewModel vm);
  }
}
