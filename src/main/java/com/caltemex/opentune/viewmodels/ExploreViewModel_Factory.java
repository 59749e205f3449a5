/*
 * Creates ExploreViewModel for Dagger from a Context provider and a MusicDatabase provider. The
 * create method stores both, get fetches one value from each, and newInstance hands them to the
 * constructor in the same order.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private ExploreViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExploreViewModel get() {
    // The context is fetched before the database, matching the parameter order of newInstance and
    // the constructor. Each call builds a new view model.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    // The argument order must match the constructor, because swapping the providers would not
    // compile only if their types differ, as they do here.
    return new ExploreViewModel_Factory(contextProvider, databaseProvider);
  }

  public static ExploreViewModel newInstance(Context context, MusicDatabase database) {
    return new ExploreViewModel(context, database);
  }
}
