/*
 * Provides the app-wide singletons Hilt injects: the music database and two media caches that keep
 * their index in one shared media3 DatabaseProvider. Each cache has its own folder under the app's
 * files directory, and neither evicts anything by itself, because NoOpCacheEvictor removes
 * nothing.
 */
package com.caltemex.opentune.di

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.MusicDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Builds the database once, through InternalDatabase.newInstance, for the whole app.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): MusicDatabase =
        InternalDatabase.newInstance(context)

    /**
     * One provider holds the index tables of both caches.
     */
    @Singleton
    @Provides
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        StandaloneDatabaseProvider(context)

    // MusicService keeps it to the size its settings give.
    @Singleton
    @Provides
    @PlayerCache
    fun providePlayerCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): Cache =
        SimpleCache(
            context.filesDir.resolve("exoplayer"),
            NoOpCacheEvictor(),
            databaseProvider,
        )

    /**
     * Downloads stay until they are removed; the separate folder matters because SimpleCache
     * allows only one instance per directory.
     */
    @Singleton
    @Provides
    @DownloadCache
    fun provideDownloadCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): Cache =
        SimpleCache(context.filesDir.resolve("download"), NoOpCacheEvictor(), databaseProvider)
}
