/*
 * Implements the worker's assisted factory. Each create call is forwarded to a
 * StoreInboxItemNotificationWorker_Factory, which adds the injected dependencies to the caller's
 * context and parameters.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StoreInboxItemNotificationWorker_AssistedFactory_Impl implements StoreInboxItemNotificationWorker_AssistedFactory {
  private final StoreInboxItemNotificationWorker_Factory delegateFactory;

  StoreInboxItemNotificationWorker_AssistedFactory_Impl(
      StoreInboxItemNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StoreInboxItemNotificationWorker create(Context appContext,
      WorkerParameters workerParams) {
    // The context and parameters pass through unchanged, and each call yields a new worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<StoreInboxItemNotificationWorker_AssistedFactory> create(
      StoreInboxItemNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StoreInboxItemNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but is typed as Dagger's internal Provider. Both methods wrap one impl
   * instance, so the provider returns that same object every time.
   */
  public static dagger.internal.Provider<StoreInboxItemNotificationWorker_AssistedFactory> createFactoryProvider(
      StoreInboxItemNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StoreInboxItemNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
