/*
 * Supplies NewReleaseViewModel's key-set boolean as a Dagger Factory. Get boxes the value from the
 * static provide, which forwards to the module method.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewReleaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared stateless factory is built only when create first needs it.
   */
  private static final class InstanceHolder {
    static final NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
