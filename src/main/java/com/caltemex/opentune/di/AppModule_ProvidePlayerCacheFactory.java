/*
 * Supplies the player Cache from a Context and a Media3 DatabaseProvider. It follows the same
 * pattern as the download-cache factory: get() resolves both providers and calls the static
 * providePlayerCache. That method delegates to AppModule.INSTANCE and rejects a null result.
 */
package com.caltemex.opentune.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePlayerCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private AppModule_ProvidePlayerCacheFactory(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // The arguments must stay in this order, because the static method takes the Context first and
    // the DatabaseProvider second.
    return providePlayerCache(contextProvider.get(), databaseProvider.get());
  }

  public static AppModule_ProvidePlayerCacheFactory create(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new AppModule_ProvidePlayerCacheFactory(contextProvider, databaseProvider);
  }

  public static Cache providePlayerCache(Context context, DatabaseProvider databaseProvider) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayerCache(context, databaseProvider));
  }
}
