/*
 * Supplies PoTokenViewModel objects, which need no dependencies: get calls newInstance, which runs
 * the no-argument constructor, and create returns one shared factory held in InstanceHolder.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class PoTokenViewModel_Factory implements Factory<PoTokenViewModel> {
  @Override
  public PoTokenViewModel get() {
    return newInstance();
  }

  public static PoTokenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoTokenViewModel newInstance() {
    return new PoTokenViewModel();
  }

  private static final class InstanceHolder {
    static final PoTokenViewModel_Factory INSTANCE = new PoTokenViewModel_Factory();
  }
}
