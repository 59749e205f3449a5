/*
 * Dagger Factory of a Boolean: get boxes provide's result, and provide calls
 * AlbumViewModel_HiltModules.KeyModule.provide each time, caching nothing.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class AlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlbumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when create first touches this class, then shared by every
   * later call.
   */
  private static final class InstanceHolder {
    static final AlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
