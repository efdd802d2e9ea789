/*
 * Supplies a FetchMoveInDetailsUseCase by taking one value from each of five Providers and passing
 * them, in a fixed order, to MoveInModule.INSTANCE.providesFetchMoveInDetailsUseCaseImpl. A caller
 * can hold a factory built through create() and call get(), or call the static
 * providesFetchMoveInDetailsUseCaseImpl directly with values it already has. Both routes end in
 * the same module call and the same null check. Nothing is cached here, so each get() resolves all
 * five Providers again.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase;
import com.soldevik.movein.arch.local.MoveInLocalRepo;
import com.soldevik.movein.arch.remote.MoveInRemoteRepo;
import com.soldevik.movein.models.MoveInMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesFetchMoveInDetailsUseCaseImplFactory implements Factory<FetchMoveInDetailsUseCase> {
  // The fields hold Providers rather than their values, so nothing is resolved until get() runs.
  // All five are set once in the constructor and never change.
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<MoveInRemoteRepo> moveInRemoteRepoProvider;

  private final Provider<MoveInLocalRepo> moveInLocalRepoProvider;

  private final Provider<MoveInMapper> moveInMapperProvider;

  public MoveInModule_ProvidesFetchMoveInDetailsUseCaseImplFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<MoveInRemoteRepo> moveInRemoteRepoProvider,
      Provider<MoveInLocalRepo> moveInLocalRepoProvider, Provider<MoveInMapper> moveInMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.moveInRemoteRepoProvider = moveInRemoteRepoProvider;
    this.moveInLocalRepoProvider = moveInLocalRepoProvider;
    this.moveInMapperProvider = moveInMapperProvider;
  }

  @Override
  public FetchMoveInDetailsUseCase get() {
    // Java evaluates arguments left to right, so the Providers are asked in declaration order,
    // from dispatchers first to mapper last. If one throws, the later Providers are not asked and
    // no use case is built.
    return providesFetchMoveInDetailsUseCaseImpl(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), moveInRemoteRepoProvider.get(), moveInLocalRepoProvider.get(), moveInMapperProvider.get());
  }

  public static MoveInModule_ProvidesFetchMoveInDetailsUseCaseImplFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<MoveInRemoteRepo> moveInRemoteRepoProvider,
      Provider<MoveInLocalRepo> moveInLocalRepoProvider, Provider<MoveInMapper> moveInMapperProvider) {
    return new MoveInModule_ProvidesFetchMoveInDetailsUseCaseImplFactory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, moveInRemoteRepoProvider, moveInLocalRepoProvider, moveInMapperProvider);
  }

  public static FetchMoveInDetailsUseCase providesFetchMoveInDetailsUseCaseImpl(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      MoveInRemoteRepo moveInRemoteRepo, MoveInLocalRepo moveInLocalRepo,
      MoveInMapper moveInMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise returns the module's value unchanged.
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesFetchMoveInDetailsUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, moveInRemoteRepo, moveInLocalRepo, moveInMapper));
  }
}
