/*
 * Builds LibraryViewModel objects, which need no dependencies. Create hands out one shared
 * factory, and each get call constructs a new view model through newInstance.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  @Override
  public LibraryViewModel get() {
    return newInstance();
  }

  public static LibraryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryViewModel newInstance() {
    return new LibraryViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first asks for it.
   */
  private static final class InstanceHolder {
    static final LibraryViewModel_Factory INSTANCE = new LibraryViewModel_Factory();
  }
}
