/*
 * Builds ChargeRequestWithTaskSyncWorker by combining the runtime Context and WorkerParameters
 * with four dependencies taken from providers. The providers are stored at construction and
 * resolved only when get runs, so each worker creation asks every provider again. Whether that
 * yields fresh or shared objects depends on each provider's binding. newInstance is the single
 * place that calls the worker constructor, so its argument order must match that constructor's.
 */
package com.soldevik.support.cleaning.list.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.arch.DeletePendingTasksUseCase;
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase;

import javax.inject.Provider;

public final class ChargeRequestWithTaskSyncWorker_Factory {
  /**
   * Providers are kept instead of instances so dependencies are looked up per worker, not when
   * this factory is built.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<DeletePendingTasksUseCase> deletePendingTasksUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<FetchCleaningsUseCase> fetchCleaningsUseCaseProvider;

  public ChargeRequestWithTaskSyncWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DeletePendingTasksUseCase> deletePendingTasksUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchCleaningsUseCase> fetchCleaningsUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.deletePendingTasksUseCaseProvider = deletePendingTasksUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.fetchCleaningsUseCaseProvider = fetchCleaningsUseCaseProvider;
  }

  /**
   * Reached through the assisted factory each time a worker is needed; the four providers are
   * queried in parameter order before the constructor runs.
   */
  public ChargeRequestWithTaskSyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, appCoroutineDispatchersProvider.get(), deletePendingTasksUseCaseProvider.get(), getReservationUseCaseProvider.get(), fetchCleaningsUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ChargeRequestWithTaskSyncWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DeletePendingTasksUseCase> deletePendingTasksUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchCleaningsUseCase> fetchCleaningsUseCaseProvider) {
    return new ChargeRequestWithTaskSyncWorker_Factory(appCoroutineDispatchersProvider, deletePendingTasksUseCaseProvider, getReservationUseCaseProvider, fetchCleaningsUseCaseProvider);
  }

  /**
   * Lets callers that already hold every dependency build a worker without going through
   * providers.
   */
  public static ChargeRequestWithTaskSyncWorker newInstance(Context context,
      WorkerParameters workerParams, AppCoroutineDispatchers appCoroutineDispatchers,
      DeletePendingTasksUseCase deletePendingTasksUseCase, GetReservationUseCase getReservationUseCase,
      FetchCleaningsUseCase fetchCleaningsUseCase) {
    return new ChargeRequestWithTaskSyncWorker(context, workerParams, appCoroutineDispatchers, deletePendingTasksUseCase, getReservationUseCase, fetchCleaningsUseCase);
  }
}
