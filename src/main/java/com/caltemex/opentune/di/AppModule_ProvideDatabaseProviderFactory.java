/*
 * Lets Dagger build the media3 DatabaseProvider by passing the injected Context to
 * AppModule.provideDatabaseProvider; each get() calls the module again, and the component applies
 * the singleton scope on top.
 */
package com.caltemex.opentune.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Instances come only from create, which Dagger calls with the Context provider.
   */
  private AppModule_ProvideDatabaseProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    return provideDatabaseProvider(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseProviderFactory(contextProvider);
  }

  /**
   * A null from the module throws here instead of reaching the caches.
   */
  public static DatabaseProvider provideDatabaseProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabaseProvider(context));
  }
}
