/*
 * Exposes MoodAndGenresViewModel's key-set boolean as a Dagger Factory. Get boxes the result of
 * the static provide, which delegates to the module's provide method.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class MoodAndGenresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoodAndGenresViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoodAndGenresViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single stateless factory when create first references it.
   */
  private static final class InstanceHolder {
    static final MoodAndGenresViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoodAndGenresViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
