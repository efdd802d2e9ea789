/*
 * Builds UserFetchWorker by combining two values supplied by the caller at creation time, the
 * Context and WorkerParameters, with three injected ones: coroutine dispatchers, a force updater
 * and the user fetch-and-store use case. It does not implement Dagger's Factory because get needs
 * those runtime arguments. The assisted factory implementation calls get, which resolves the
 * providers and delegates to newInstance.
 */
package com.soldevik.user.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.update.arch.forceupdater.ForceUpdater;
import com.soldevik.user.arch.FetchAndStoreUserUseCase;

import javax.inject.Provider;

public final class UserFetchWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ForceUpdater> forceUpdaterProvider;

  private final Provider<FetchAndStoreUserUseCase> fetchAndStoreUserUseCaseProvider;

  public UserFetchWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchAndStoreUserUseCase> fetchAndStoreUserUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.forceUpdaterProvider = forceUpdaterProvider;
    this.fetchAndStoreUserUseCaseProvider = fetchAndStoreUserUseCaseProvider;
  }

  public UserFetchWorker get(Context context, WorkerParameters params) {
    // Providers are read on every call, so each worker gets its dependencies as their scopes
    // dictate, while context and params are passed through as given.
    return newInstance(context, params, appCoroutineDispatchersProvider.get(), forceUpdaterProvider.get(), fetchAndStoreUserUseCaseProvider.get());
  }

  public static UserFetchWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ForceUpdater> forceUpdaterProvider,
      Provider<FetchAndStoreUserUseCase> fetchAndStoreUserUseCaseProvider) {
    return new UserFetchWorker_Factory(appCoroutineDispatchersProvider, forceUpdaterProvider, fetchAndStoreUserUseCaseProvider);
  }

  public static UserFetchWorker newInstance(Context context, WorkerParameters params,
      AppCoroutineDispatchers appCoroutineDispatchers, ForceUpdater forceUpdater,
      FetchAndStoreUserUseCase fetchAndStoreUserUseCase) {
    // Context and params come first to match the worker constructor.
    return new UserFetchWorker(context, params, appCoroutineDispatchers, forceUpdater, fetchAndStoreUserUseCase);
  }
}
