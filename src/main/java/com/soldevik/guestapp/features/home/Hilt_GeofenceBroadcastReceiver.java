package com.soldevik.guestapp.features.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of GeofenceBroadcastReceiver: injects it on its first onReceive, which the receiver calls through
 * super before it reads its fields.
 */
public abstract class Hilt_GeofenceBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((GeofenceBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectGeofenceBroadcastReceiver(UnsafeCasts.<GeofenceBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
