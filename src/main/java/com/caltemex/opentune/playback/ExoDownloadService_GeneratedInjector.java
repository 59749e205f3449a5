/*
 * Declares the one callback that fills in an ExoDownloadService's injected fields.
 */
package com.caltemex.opentune.playback;

public interface ExoDownloadService_GeneratedInjector {
  void injectExoDownloadService(ExoDownloadService exoDownloadService);
}
