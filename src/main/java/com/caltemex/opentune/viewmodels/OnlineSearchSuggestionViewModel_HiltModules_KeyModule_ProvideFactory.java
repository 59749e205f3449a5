/*
 * Dagger factory for the boolean from OnlineSearchSuggestionViewModel's KeyModule: get and provide
 * simply forward to KeyModule.provide, and create returns a single stateless instance kept in
 * InstanceHolder, whose static field is built the first time create runs.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineSearchSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
