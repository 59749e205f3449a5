/*
 * Dagger factory for PoTokenViewModel's KeyModule boolean: get and provide forward to
 * KeyModule.provide, and create returns a single stateless instance that InstanceHolder creates on
 * first use.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class PoTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PoTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PoTokenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PoTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PoTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
