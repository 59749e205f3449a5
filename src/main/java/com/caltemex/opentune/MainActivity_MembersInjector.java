/*
 * Fills the database, downloadUtil and syncUtils fields of a MainActivity. Providers for those
 * three values are given to create, and injectMembers reads one value from each and writes it
 * through the static setters.
 */
package com.caltemex.opentune;

import com.caltemex.opentune.db.MusicDatabase;
import com.caltemex.opentune.playback.DownloadUtil;
import com.caltemex.opentune.utils.SyncUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private MainActivity_MembersInjector(Provider<MusicDatabase> databaseProvider,
      Provider<DownloadUtil> downloadUtilProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  /**
   * Asks each provider once per call, in the order database, download util, sync utils. Each value
   * is assigned as soon as it is obtained.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectDatabase(instance, databaseProvider.get());
    injectDownloadUtil(instance, downloadUtilProvider.get());
    injectSyncUtils(instance, syncUtilsProvider.get());
  }

  /**
   * Only way to obtain an instance, because the constructor is private.
   */
  public static MembersInjector<MainActivity> create(Provider<MusicDatabase> databaseProvider,
      Provider<DownloadUtil> downloadUtilProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new MainActivity_MembersInjector(databaseProvider, downloadUtilProvider, syncUtilsProvider);
  }

  /**
   * Static and independent of any providers, so a single field can be set directly. The assignment
   * requires MainActivity.database to be visible from this package.
   */
  public static void injectDatabase(MainActivity instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectDownloadUtil(MainActivity instance, DownloadUtil downloadUtil) {
    instance.downloadUtil = downloadUtil;
  }

  public static void injectSyncUtils(MainActivity instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }
}
