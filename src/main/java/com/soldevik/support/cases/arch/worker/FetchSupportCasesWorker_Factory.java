/*
 * Builds FetchSupportCasesWorker by combining two values known only at run time, the Context and
 * WorkerParameters, with four dependencies drawn from injected providers. The assisted factory
 * implementation calls get, which resolves each provider and hands everything to newInstance, the
 * one place that invokes the worker constructor. The static create method is equivalent to the
 * public constructor.
 */
package com.soldevik.support.cases.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cases.arch.FetchSupportCasesUseCase;
import com.soldevik.update.arch.forceupdater.ForceUpdater;

import javax.inject.Provider;

public final class FetchSupportCasesWorker_Factory {
  /**
   * Providers are stored rather than resolved, so each worker construction asks the graph again;
   * whether that yields a new or shared object depends on the binding's scope, not on this class.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<FetchSupportCasesUseCase> fetchSupportCasesUseCaseProvider;

  private final Provider<ForceUpdater> forceUpdaterProvider;

  public FetchSupportCasesWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchSupportCasesUseCase> fetchSupportCasesUseCaseProvider,
      Provider<ForceUpdater> forceUpdaterProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.fetchSupportCasesUseCaseProvider = fetchSupportCasesUseCaseProvider;
    this.forceUpdaterProvider = forceUpdaterProvider;
  }

  /**
   * Resolves the four providers in declaration order on every call. An exception from any provider
   * propagates, and no worker is created.
   */
  public FetchSupportCasesWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), fetchSupportCasesUseCaseProvider.get(), forceUpdaterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static FetchSupportCasesWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchSupportCasesUseCase> fetchSupportCasesUseCaseProvider,
      Provider<ForceUpdater> forceUpdaterProvider) {
    return new FetchSupportCasesWorker_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, fetchSupportCasesUseCaseProvider, forceUpdaterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a worker can be built here without any
   * providers.
   */
  public static FetchSupportCasesWorker newInstance(Context context, WorkerParameters parameters,
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      FetchSupportCasesUseCase fetchSupportCasesUseCase, ForceUpdater forceUpdater) {
    return new FetchSupportCasesWorker(context, parameters, appCoroutineDispatchers, getReservationUseCase, fetchSupportCasesUseCase, forceUpdater);
  }
}
