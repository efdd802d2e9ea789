/*
 * Supplies a SubmitMoveInDateUseCase built from seven collaborators: coroutine dispatchers, the
 * reservation use case, the remote and local move-in repos, the move-in mapper, an HTTP error
 * mapper for date submission, and the local reservations repo. The constructor stores seven
 * Providers, and get() resolves each one in parameter order. The static
 * providesSubmitMoveInDateUseCase then forwards the values to MoveInModule.INSTANCE and rejects a
 * null result; callers that already hold the values can use it directly. No value is cached
 * between get() calls.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.movein.arch.SubmitMoveInDateHttpErrorMapper;
import com.soldevik.movein.arch.SubmitMoveInDateUseCase;
import com.soldevik.movein.arch.local.MoveInLocalRepo;
import com.soldevik.movein.arch.remote.MoveInRemoteRepo;
import com.soldevik.movein.models.MoveInMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.reservation.arch.local.ReservationsLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesSubmitMoveInDateUseCaseFactory implements Factory<SubmitMoveInDateUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<MoveInRemoteRepo> moveInRemoteRepoProvider;

  private final Provider<MoveInLocalRepo> moveInLocalRepoProvider;

  private final Provider<MoveInMapper> moveInMapperProvider;

  // This Provider and reservationsLocalRepoProvider are the two dependencies beyond those of the
  // fetch-details factory. The first five follow the same order as there.
  private final Provider<SubmitMoveInDateHttpErrorMapper> submitMoveInDateHttpErrorMapperProvider;

  private final Provider<ReservationsLocalRepo> reservationsLocalRepoProvider;

  // Each Provider is stored as given, without being resolved, so building the factory has no
  // effect until get() runs. All seven parameters have distinct types, so a misplaced argument
  // fails to compile rather than binding the wrong dependency.
  public MoveInModule_ProvidesSubmitMoveInDateUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<MoveInRemoteRepo> moveInRemoteRepoProvider,
      Provider<MoveInLocalRepo> moveInLocalRepoProvider, Provider<MoveInMapper> moveInMapperProvider,
      Provider<SubmitMoveInDateHttpErrorMapper> submitMoveInDateHttpErrorMapperProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.moveInRemoteRepoProvider = moveInRemoteRepoProvider;
    this.moveInLocalRepoProvider = moveInLocalRepoProvider;
    this.moveInMapperProvider = moveInMapperProvider;
    this.submitMoveInDateHttpErrorMapperProvider = submitMoveInDateHttpErrorMapperProvider;
    this.reservationsLocalRepoProvider = reservationsLocalRepoProvider;
  }

  @Override
  public SubmitMoveInDateUseCase get() {
    // The seven get() calls run left to right. An exception from any Provider stops the chain, so
    // the later Providers are not asked and the module method is never reached.
    return providesSubmitMoveInDateUseCase(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), moveInRemoteRepoProvider.get(), moveInLocalRepoProvider.get(), moveInMapperProvider.get(), submitMoveInDateHttpErrorMapperProvider.get(), reservationsLocalRepoProvider.get());
  }

  public static MoveInModule_ProvidesSubmitMoveInDateUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<MoveInRemoteRepo> moveInRemoteRepoProvider,
      Provider<MoveInLocalRepo> moveInLocalRepoProvider, Provider<MoveInMapper> moveInMapperProvider,
      Provider<SubmitMoveInDateHttpErrorMapper> submitMoveInDateHttpErrorMapperProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider) {
    return new MoveInModule_ProvidesSubmitMoveInDateUseCaseFactory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, moveInRemoteRepoProvider, moveInLocalRepoProvider, moveInMapperProvider, submitMoveInDateHttpErrorMapperProvider, reservationsLocalRepoProvider);
  }

  public static SubmitMoveInDateUseCase providesSubmitMoveInDateUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      MoveInRemoteRepo moveInRemoteRepo, MoveInLocalRepo moveInLocalRepo,
      MoveInMapper moveInMapper,
      SubmitMoveInDateHttpErrorMapper submitMoveInDateHttpErrorMapper,
      ReservationsLocalRepo reservationsLocalRepo) {
    // Arguments reach the module in the order they were received, and checkNotNullFromProvides
    // turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesSubmitMoveInDateUseCase(appCoroutineDispatchers, getReservationUseCase, moveInRemoteRepo, moveInLocalRepo, moveInMapper, submitMoveInDateHttpErrorMapper, reservationsLocalRepo));
  }
}
