/*
 * Supplies GetNPSUseCaseImpl to Dagger by holding providers for coroutine dispatchers, the local
 * and remote NPS repositories, and the NPS mapper. create wires the providers into a factory.
 * get() resolves all four and forwards them to newInstance, the only place here that calls the use
 * case's constructor.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch;

import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNPSUseCaseImpl_Factory implements Factory<GetNPSUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<NPSLocalRepo> npsLocalRepoProvider;

  private final Provider<NPSRemoteRepo> npsRemoteRepoProvider;

  private final Provider<NPSMapper> mapperProvider;

  /**
   * The providers are stored, not called, so no dependency is built until get() runs.
   */
  public GetNPSUseCaseImpl_Factory(Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<NPSLocalRepo> npsLocalRepoProvider, Provider<NPSRemoteRepo> npsRemoteRepoProvider,
      Provider<NPSMapper> mapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.npsLocalRepoProvider = npsLocalRepoProvider;
    this.npsRemoteRepoProvider = npsRemoteRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetNPSUseCaseImpl get() {
    // Values are read in the constructor's parameter order: dispatchers, local repo, remote repo,
    // mapper. Every call resolves all four providers again before the use case is built.
    return newInstance(appCoroutineDispatchersProvider.get(), npsLocalRepoProvider.get(), npsRemoteRepoProvider.get(), mapperProvider.get());
  }

  public static GetNPSUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<NPSLocalRepo> npsLocalRepoProvider, Provider<NPSRemoteRepo> npsRemoteRepoProvider,
      Provider<NPSMapper> mapperProvider) {
    return new GetNPSUseCaseImpl_Factory(appCoroutineDispatchersProvider, npsLocalRepoProvider, npsRemoteRepoProvider, mapperProvider);
  }

  public static GetNPSUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, NPSLocalRepo npsLocalRepo,
      NPSRemoteRepo npsRemoteRepo, NPSMapper mapper) {
    return new GetNPSUseCaseImpl(appCoroutineDispatchers, npsLocalRepo, npsRemoteRepo, mapper);
  }
}
