/*
 * Wraps LocalSearchViewModel's key-set boolean in a Dagger Factory. Get boxes the result of the
 * static provide, which forwards to the module method.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared stateless factory until create is first called.
   */
  private static final class InstanceHolder {
    static final LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
