/*
 * Builds SetUpServicesWorker instances by pairing the context and worker parameters supplied for
 * each run with an injected dispatcher set and a SetUpServicesUseCase. get resolves both Providers
 * when it is called and hands everything to newInstance, which calls the worker constructor.
 */
package com.soldevik.guestapp.features.synchronization;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.guestapp.features.synchronization.arch.SetUpServicesUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;

import javax.inject.Provider;

public final class SetUpServicesWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SetUpServicesUseCase> setUpServicesUseCaseProvider;

  public SetUpServicesWorker_Factory(Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SetUpServicesUseCase> setUpServicesUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.setUpServicesUseCaseProvider = setUpServicesUseCaseProvider;
  }

  /**
   * Each call resolves the Providers again, so the scoping of their bindings decides whether
   * workers share one use case.
   */
  public SetUpServicesWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appCoroutineDispatchersProvider.get(), setUpServicesUseCaseProvider.get());
  }

  /**
   * Stores the Providers without resolving them, so nothing is created until get runs.
   */
  public static SetUpServicesWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SetUpServicesUseCase> setUpServicesUseCaseProvider) {
    return new SetUpServicesWorker_Factory(appCoroutineDispatchersProvider, setUpServicesUseCaseProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds the dispatchers and use case can
   * build a worker directly.
   */
  public static SetUpServicesWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppCoroutineDispatchers appCoroutineDispatchers,
      SetUpServicesUseCase setUpServicesUseCase) {
    return new SetUpServicesWorker(appContext, workerParams, appCoroutineDispatchers, setUpServicesUseCase);
  }
}
