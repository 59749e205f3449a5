/*
 * Builds MoodAndGenresViewModel objects, which need no dependencies. Create returns one shared
 * factory, and get makes a fresh view model on every call.
 */
package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

public final class MoodAndGenresViewModel_Factory implements Factory<MoodAndGenresViewModel> {
  @Override
  public MoodAndGenresViewModel get() {
    return newInstance();
  }

  public static MoodAndGenresViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoodAndGenresViewModel newInstance() {
    return new MoodAndGenresViewModel();
  }

  /**
   * This holder ensures the shared factory is only built when create is first used.
   */
  private static final class InstanceHolder {
    static final MoodAndGenresViewModel_Factory INSTANCE = new MoodAndGenresViewModel_Factory();
  }
}
