/*
 * Supplies OnlineSearchSuggestionViewModel objects: create stores a Context provider and a
 * MusicDatabase provider, and each get asks both for a value and hands them to newInstance, which
 * builds a new view model. The providers are fixed after construction and are the factory's only
 * state.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineSearchSuggestionViewModel_Factory implements Factory<OnlineSearchSuggestionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private OnlineSearchSuggestionViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnlineSearchSuggestionViewModel get() {
    // Both providers are read on each call, and the context comes first to match the constructor.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static OnlineSearchSuggestionViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MusicDatabase> databaseProvider) {
    return new OnlineSearchSuggestionViewModel_Factory(contextProvider, databaseProvider);
  }

  public static OnlineSearchSuggestionViewModel newInstance(Context context,
      MusicDatabase database) {
    return new OnlineSearchSuggestionViewModel(context, database);
  }
}
