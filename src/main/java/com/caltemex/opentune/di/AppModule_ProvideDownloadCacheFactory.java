/*
 * Supplies the download Cache to the dependency graph from a Context and a Media3
 * DatabaseProvider. get() pulls both dependencies from their providers on every call and passes
 * them to the static provideDownloadCache. That method forwards them to AppModule.INSTANCE and
 * checks the result before returning it.
 */
package com.caltemex.opentune.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDownloadCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private AppModule_ProvideDownloadCacheFactory(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // Nothing is stored here, so whether each call returns a new Cache or a shared one is decided
    // by the module method and by how this factory is scoped.
    return provideDownloadCache(contextProvider.get(), databaseProvider.get());
  }

  public static AppModule_ProvideDownloadCacheFactory create(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new AppModule_ProvideDownloadCacheFactory(contextProvider, databaseProvider);
  }

  public static Cache provideDownloadCache(Context context, DatabaseProvider databaseProvider) {
    // A null from the module method throws at this point instead of reaching any injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadCache(context, databaseProvider));
  }
}
