/*
 * Builds InboxItemsFetchWorker instances by joining the application context and WorkManager's
 * worker parameters with dispatchers, a force updater and an inbox fetch use case taken from
 * providers. The assisted factory implementation calls get, which resolves all three providers and
 * passes everything to newInstance, the only place the worker constructor is called. A component
 * builds this factory through the static create method.
 */
package com.soldevik.guestapp.features.home.inbox.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.inbox.arch.FetchInboxItemsUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.update.arch.forceupdater.ForceUpdater;

import javax.inject.Provider;

public final class InboxItemsFetchWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ForceUpdater> forceUpdaterProvider;

  private final Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider;

  public InboxItemsFetchWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.forceUpdaterProvider = forceUpdaterProvider;
    this.fetchInboxItemsUseCaseProvider = fetchInboxItemsUseCaseProvider;
  }

  /**
   * Providers are resolved on each call rather than when the factory is built, so every worker
   * gets the instances the bindings supply at that moment.
   */
  public InboxItemsFetchWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appCoroutineDispatchersProvider.get(), forceUpdaterProvider.get(), fetchInboxItemsUseCaseProvider.get());
  }

  public static InboxItemsFetchWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider) {
    return new InboxItemsFetchWorker_Factory(appCoroutineDispatchersProvider, forceUpdaterProvider, fetchInboxItemsUseCaseProvider);
  }

  /**
   * Arguments reach the worker constructor in the order context, parameters, dispatchers, force
   * updater, fetch use case; this call must change along with that constructor.
   */
  public static InboxItemsFetchWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppCoroutineDispatchers appCoroutineDispatchers, ForceUpdater forceUpdater,
      FetchInboxItemsUseCase fetchInboxItemsUseCase) {
    return new InboxItemsFetchWorker(appContext, workerParams, appCoroutineDispatchers, forceUpdater, fetchInboxItemsUseCase);
  }
}
