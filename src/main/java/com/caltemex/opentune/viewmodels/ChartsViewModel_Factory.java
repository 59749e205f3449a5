/*
 * Builds ChartsViewModel for Dagger. The view model takes no dependencies, so one stateless
 * factory is shared, and each get calls the no-argument constructor.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChartsViewModel_Factory implements Factory<ChartsViewModel> {
  @Override
  public ChartsViewModel get() {
    return newInstance();
  }

  public static ChartsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChartsViewModel newInstance() {
    return new ChartsViewModel();
  }

  // This holder loads only when create is first called, so the JVM makes the single instance safe
  // across threads.
  private static final class InstanceHolder {
    static final ChartsViewModel_Factory INSTANCE = new ChartsViewModel_Factory();
  }
}
