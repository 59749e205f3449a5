/*
 * Makes BackupRestoreViewModel visible to Hilt using two map contributions under one class key.
 * The key module adds a true marker to the key-set map, and the binds module adds the instance to
 * the ViewModel map.
 */
package com.caltemex.opentune.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BackupRestoreViewModel_HiltModules {
  private BackupRestoreViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BackupRestoreViewModel.class)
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
    @LazyClassKey(BackupRestoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BackupRestoreViewModel vm);
  }
}
