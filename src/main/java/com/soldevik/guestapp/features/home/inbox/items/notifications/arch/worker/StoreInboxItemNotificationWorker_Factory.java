/*
 * Builds StoreInboxItemNotificationWorker objects by combining two runtime arguments, the app
 * context and the WorkManager parameters, with two injected dependencies, the coroutine
 * dispatchers and the store use case. It does not implement Dagger's Factory, because its get
 * needs arguments that a plain provider cannot supply. The assisted factory impl calls get for it.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.StoreInboxItemNotificationUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;

import javax.inject.Provider;

public final class StoreInboxItemNotificationWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StoreInboxItemNotificationUseCase> storeInboxItemNotificationUseCaseProvider;

  public StoreInboxItemNotificationWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StoreInboxItemNotificationUseCase> storeInboxItemNotificationUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.storeInboxItemNotificationUseCaseProvider = storeInboxItemNotificationUseCaseProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new worker, so no worker object is
   * reused between runs.
   */
  public StoreInboxItemNotificationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appCoroutineDispatchersProvider.get(), storeInboxItemNotificationUseCaseProvider.get());
  }

  public static StoreInboxItemNotificationWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StoreInboxItemNotificationUseCase> storeInboxItemNotificationUseCaseProvider) {
    return new StoreInboxItemNotificationWorker_Factory(appCoroutineDispatchersProvider, storeInboxItemNotificationUseCaseProvider);
  }

  /**
   * The argument order follows the worker's constructor: runtime values first, then the injected
   * dependencies.
   */
  public static StoreInboxItemNotificationWorker newInstance(Context appContext,
      WorkerParameters workerParams, AppCoroutineDispatchers appCoroutineDispatchers,
      StoreInboxItemNotificationUseCase storeInboxItemNotificationUseCase) {
    return new StoreInboxItemNotificationWorker(appContext, workerParams, appCoroutineDispatchers, storeInboxItemNotificationUseCase);
  }
}
