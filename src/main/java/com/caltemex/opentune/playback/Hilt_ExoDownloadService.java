/*
 * Gives ExoDownloadService Hilt injection while it extends DownloadService. onCreate injects first
 * and then hands on to DownloadService. The component manager is created once, on first use, and
 * inject runs at most once per instance.
 */
package com.caltemex.opentune.playback;

import androidx.media3.exoplayer.offline.DownloadService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written equivalent of Hilt's generated service base class. */
public abstract class Hilt_ExoDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected Hilt_ExoDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
      String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId,
        channelDescriptionResourceId);
  }

  @Override
  public void onCreate() {
    // DownloadService.onCreate asks for the download manager, which reads the injected
    // downloadUtil, so injection has to come first.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new ServiceComponentManager(this);
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() { return this.componentManager().generatedComponent(); }

  protected void inject() {
    // The flag makes a second call a no-op, so fields are not injected twice.
    if (!injected) {
      injected = true;
      ((ExoDownloadService_GeneratedInjector) this.generatedComponent())
          .injectExoDownloadService(UnsafeCasts.<ExoDownloadService>unsafeCast(this));
    }
  }
}
