/*
 * Fills in an ExoDownloadService's downloadUtil field from a DownloadUtil provider. injectMembers
 * resolves the provider and passes the value to the static setter.
 */
package com.caltemex.opentune.playback;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExoDownloadService_MembersInjector implements MembersInjector<ExoDownloadService> {
  private final Provider<DownloadUtil> downloadUtilProvider;

  private ExoDownloadService_MembersInjector(Provider<DownloadUtil> downloadUtilProvider) {
    this.downloadUtilProvider = downloadUtilProvider;
  }

  @Override
  public void injectMembers(ExoDownloadService instance) {
    // The DownloadUtil is fetched at injection time, not when this injector is created.
    injectDownloadUtil(instance, downloadUtilProvider.get());
  }

  public static MembersInjector<ExoDownloadService> create(
      Provider<DownloadUtil> downloadUtilProvider) {
    return new ExoDownloadService_MembersInjector(downloadUtilProvider);
  }

  public static void injectDownloadUtil(ExoDownloadService instance, DownloadUtil downloadUtil) {
    // Writes straight to the field, so downloadUtil must be accessible from this package. It stays
    // null until injection runs.
    instance.downloadUtil = downloadUtil;
  }
}
