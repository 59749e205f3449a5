/*
 * Exposes LocalPlaylistViewModel's key-set boolean through a Dagger Factory. Get boxes the value
 * from the static provide, which delegates to the module's provide method.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless factory is created when create first loads this class.
   */
  private static final class InstanceHolder {
    static final LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
