/*
 * Supplies FetchAndStoreUserUseCaseImpl to Dagger, wiring it with coroutine dispatchers, a remote
 * and a local user repository, and a user mapper. create stores the four providers. get resolves
 * each provider once per call and passes the results to newInstance. newInstance is the only
 * caller of the constructor, so each get returns a new use case.
 */
package com.soldevik.user.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.user.arch.local.UserLocalRepo;
import com.soldevik.user.arch.remote.UserRemoteRepo;
import com.soldevik.user.models.UserMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAndStoreUserUseCaseImpl_Factory implements Factory<FetchAndStoreUserUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<UserRemoteRepo> userRemoteRepoProvider;

  private final Provider<UserLocalRepo> userLocalRepoProvider;

  private final Provider<UserMapper> userMapperProvider;

  public FetchAndStoreUserUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<UserRemoteRepo> userRemoteRepoProvider,
      Provider<UserLocalRepo> userLocalRepoProvider, Provider<UserMapper> userMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.userRemoteRepoProvider = userRemoteRepoProvider;
    this.userLocalRepoProvider = userLocalRepoProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public FetchAndStoreUserUseCaseImpl get() {
    // All four providers are read again on each call; whether repositories are shared between use
    // case instances depends on how those providers are scoped, not on this factory.
    return newInstance(appCoroutineDispatchersProvider.get(), userRemoteRepoProvider.get(), userLocalRepoProvider.get(), userMapperProvider.get());
  }

  public static FetchAndStoreUserUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<UserRemoteRepo> userRemoteRepoProvider,
      Provider<UserLocalRepo> userLocalRepoProvider, Provider<UserMapper> userMapperProvider) {
    return new FetchAndStoreUserUseCaseImpl_Factory(appCoroutineDispatchersProvider, userRemoteRepoProvider, userLocalRepoProvider, userMapperProvider);
  }

  public static FetchAndStoreUserUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, UserRemoteRepo userRemoteRepo,
      UserLocalRepo userLocalRepo, UserMapper userMapper) {
    // Parameters must follow the constructor's order; the four are distinct types, so a reordering
    // fails to compile.
    return new FetchAndStoreUserUseCaseImpl(appCoroutineDispatchers, userRemoteRepo, userLocalRepo, userMapper);
  }
}
