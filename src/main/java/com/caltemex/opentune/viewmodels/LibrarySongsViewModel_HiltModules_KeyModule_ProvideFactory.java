/*
 * Supplies LibrarySongsViewModel's boolean key-set entry as a Dagger Factory: get boxes the result
 * of the static provide, which just forwards to the module's provide method.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LibrarySongsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibrarySongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibrarySongsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the one stateless factory only when create first touches it, so every
   * caller shares that instance.
   */
  private static final class InstanceHolder {
    static final LibrarySongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibrarySongsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
