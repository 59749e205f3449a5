/*
 * Creates NewReleaseViewModel instances from a Context provider and a MusicDatabase provider kept
 * by the factory. Each get call reads both providers and passes the values to newInstance, which
 * calls the two-argument constructor.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewReleaseViewModel_Factory implements Factory<NewReleaseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private NewReleaseViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewReleaseViewModel get() {
    // The context is fetched before the database, matching the constructor's parameter order; both
    // are fetched again on every call.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static NewReleaseViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    // A new factory is created per call so it can capture these two providers.
    return new NewReleaseViewModel_Factory(contextProvider, databaseProvider);
  }

  public static NewReleaseViewModel newInstance(Context context, MusicDatabase database) {
    return new NewReleaseViewModel(context, database);
  }
}
