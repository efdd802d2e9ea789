/*
 * Connects a download service to Hilt's service component: inject fetches the generated component
 * from a lazily created ServiceComponentManager and passes this service to its injector.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of VideoDownloadService: injects it in onCreate, before the superclass reads anything from it.
 */
public abstract class Hilt_VideoDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The notification id is passed unchanged to DownloadService.
   */
  protected Hilt_VideoDownloadService(int foregroundNotificationId) {
    super(foregroundNotificationId);
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the inner check lets
    // only one thread create the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before the injector runs, so a repeated call returns without injecting.
    if (!injected) {
      injected = true;
      ((VideoDownloadService_GeneratedInjector) generatedComponent()).injectVideoDownloadService(UnsafeCasts.<VideoDownloadService>unsafeCast(this));
    }
  }
}
