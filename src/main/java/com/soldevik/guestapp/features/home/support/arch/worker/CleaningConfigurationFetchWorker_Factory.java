/*
 * Builds CleaningConfigurationFetchWorker instances. It combines the per-run Context and
 * WorkerParameters with three dependencies taken from injected providers. The assisted factory
 * implementation holds one instance of this class and calls get for each worker it creates. The
 * static create wires up the providers, and newInstance is the plain constructor call that get
 * ends in.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.support.cleaning.arch.FetchCleaningConfigurationUseCase;
import com.soldevik.update.arch.forceupdater.ForceUpdater;

import javax.inject.Provider;

public final class CleaningConfigurationFetchWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ForceUpdater> forceUpdaterProvider;

  private final Provider<FetchCleaningConfigurationUseCase> fetchCleaningConfigurationUseCaseProvider;

  public CleaningConfigurationFetchWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchCleaningConfigurationUseCase> fetchCleaningConfigurationUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.forceUpdaterProvider = forceUpdaterProvider;
    this.fetchCleaningConfigurationUseCaseProvider = fetchCleaningConfigurationUseCaseProvider;
  }

  /**
   * Resolves all three providers on each call, not once at construction, so each worker receives
   * whatever the bindings behind them return at that moment. The arguments are passed in the order
   * the worker constructor declares them: context, params, dispatchers, force updater, then the
   * use case.
   */
  public CleaningConfigurationFetchWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, appCoroutineDispatchersProvider.get(), forceUpdaterProvider.get(), fetchCleaningConfigurationUseCaseProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them. Resolution waits until get, so building
   * this factory does not create any dependency.
   */
  public static CleaningConfigurationFetchWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchCleaningConfigurationUseCase> fetchCleaningConfigurationUseCaseProvider) {
    return new CleaningConfigurationFetchWorker_Factory(appCoroutineDispatchersProvider, forceUpdaterProvider, fetchCleaningConfigurationUseCaseProvider);
  }

  /**
   * Calls the worker constructor directly with fully resolved arguments. Any change to that
   * constructor's parameter list must be mirrored here and in get.
   */
  public static CleaningConfigurationFetchWorker newInstance(Context context,
      WorkerParameters params, AppCoroutineDispatchers appCoroutineDispatchers,
      ForceUpdater forceUpdater, FetchCleaningConfigurationUseCase fetchCleaningConfigurationUseCase) {
    return new CleaningConfigurationFetchWorker(context, params, appCoroutineDispatchers, forceUpdater, fetchCleaningConfigurationUseCase);
  }
}
