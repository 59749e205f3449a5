/*
 * Supplies KeyModule's constant true as a Factory of Boolean. create always returns one shared
 * instance, built lazily when InstanceHolder first loads. get boxes the same value on every call.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryArtistsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
