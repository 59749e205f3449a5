/*
 * Dagger factory for OnlineSearchViewModel's KeyModule boolean: get and provide forward to
 * KeyModule.provide, and create returns the one instance held by InstanceHolder, built lazily when
 * the holder class is first touched; the factory has no state.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
