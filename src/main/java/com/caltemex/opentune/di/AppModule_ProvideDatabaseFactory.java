/*
 * Lets Dagger build MusicDatabase by passing the injected Context to AppModule.provideDatabase;
 * get() calls it each time, and the component applies the singleton scope.
 */
package com.caltemex.opentune.di;

import android.content.Context;

import com.caltemex.opentune.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<MusicDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * Instances come only from create.
   */
  private AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * A null from the module throws here instead of entering the graph.
   */
  public static MusicDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
