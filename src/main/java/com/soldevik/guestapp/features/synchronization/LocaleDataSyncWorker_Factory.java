/*
 * Builds LocaleDataSyncWorker instances by combining the two values supplied for each run, the
 * application context and the worker parameters, with six injected dependencies drawn from
 * Providers. The factory holds only the Providers. get resolves each Provider when it is called
 * and passes everything to newInstance, which calls the worker constructor. The public constructor
 * and create are equivalent ways to build the factory.
 */
package com.soldevik.guestapp.features.synchronization;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.inbox.arch.FetchInboxItemsUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.localeprovider.LocaleProvider;
import com.soldevik.logger.Logger;
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase;
import com.soldevik.reservation.arch.FetchReservationsUseCase;

import javax.inject.Provider;

public final class LocaleDataSyncWorker_Factory {
  /**
   * Providers are held instead of instances so that each get call asks them again. Whether that
   * yields a new or a shared object depends on the scope of each binding.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider;

  private final Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<Logger> loggerProvider;

  public LocaleDataSyncWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider,
      Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<LocaleProvider> localeProvider, Provider<Logger> loggerProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.fetchMoveInDetailsUseCaseProvider = fetchMoveInDetailsUseCaseProvider;
    this.fetchInboxItemsUseCaseProvider = fetchInboxItemsUseCaseProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
    this.localeProvider = localeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the Providers in constructor-parameter order, from dispatchers first to logger last.
   * Each call returns a separate worker, even when the arguments are the same.
   */
  public LocaleDataSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appCoroutineDispatchersProvider.get(), fetchMoveInDetailsUseCaseProvider.get(), fetchInboxItemsUseCaseProvider.get(), fetchReservationsUseCaseProvider.get(), localeProvider.get(), loggerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It stores the Providers without resolving any of them,
   * so no dependency is created until get runs.
   */
  public static LocaleDataSyncWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider,
      Provider<FetchInboxItemsUseCase> fetchInboxItemsUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<LocaleProvider> localeProvider, Provider<Logger> loggerProvider) {
    return new LocaleDataSyncWorker_Factory(appCoroutineDispatchersProvider, fetchMoveInDetailsUseCaseProvider, fetchInboxItemsUseCaseProvider, fetchReservationsUseCaseProvider, localeProvider, loggerProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds every dependency can build a worker
   * without any Providers.
   */
  public static LocaleDataSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppCoroutineDispatchers appCoroutineDispatchers,
      FetchMoveInDetailsUseCase fetchMoveInDetailsUseCase,
      FetchInboxItemsUseCase fetchInboxItemsUseCase,
      FetchReservationsUseCase fetchReservationsUseCase, LocaleProvider localeProvider,
      Logger logger) {
    return new LocaleDataSyncWorker(appContext, workerParams, appCoroutineDispatchers, fetchMoveInDetailsUseCase, fetchInboxItemsUseCase, fetchReservationsUseCase, localeProvider, logger);
  }
}
