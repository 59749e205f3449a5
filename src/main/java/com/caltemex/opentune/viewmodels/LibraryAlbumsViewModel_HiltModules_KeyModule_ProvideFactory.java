/*
 * Supplies KeyModule's constant true as a Factory of Boolean. create always returns one shared
 * instance, built the first time InstanceHolder is loaded. get boxes the same true on every call.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryAlbumsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
