/*
 * Builds SyncUtils objects: create stores a database provider and a Context provider, and each
 * get() pulls one value from each and hands them to newInstance, which runs the SyncUtils
 * constructor.
 */
package com.caltemex.opentune.utils;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncUtils_Factory implements Factory<SyncUtils> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  private SyncUtils_Factory(Provider<MusicDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncUtils get() {
    // Both providers are asked again on every call, so any caching comes from the providers and
    // not from this class.
    return newInstance(databaseProvider.get(), contextProvider.get());
  }

  public static SyncUtils_Factory create(Provider<MusicDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new SyncUtils_Factory(databaseProvider, contextProvider);
  }

  public static SyncUtils newInstance(MusicDatabase database, Context context) {
    return new SyncUtils(database, context);
  }
}
