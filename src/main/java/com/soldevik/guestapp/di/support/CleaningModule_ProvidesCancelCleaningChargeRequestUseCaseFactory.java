/*
 * Supplies CancelCleaningChargeRequestUseCase, which the held CleaningModule builds from coroutine
 * dispatchers, GetReservationUseCase and ChargesRemoteRepo. get() resolves those three providers
 * in that order and hands them to the module; a null result throws a NullPointerException. create
 * pairs a module with the providers, and the static provide method makes the same call for values
 * already resolved.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cleaning.confirm.arch.CancelCleaningChargeRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleaningModule_ProvidesCancelCleaningChargeRequestUseCaseFactory implements Factory<CancelCleaningChargeRequestUseCase> {
  private final CleaningModule module;

  /**
   * Dependencies are held as providers, so the reservation use case and charges repository are not
   * built until get() is called.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ChargesRemoteRepo> chargesRemoteRepoProvider;

  public CleaningModule_ProvidesCancelCleaningChargeRequestUseCaseFactory(
      CleaningModule module,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ChargesRemoteRepo> chargesRemoteRepoProvider) {
    this.module = module;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.chargesRemoteRepoProvider = chargesRemoteRepoProvider;
  }

  @Override
  public CancelCleaningChargeRequestUseCase get() {
    // Argument order is dispatchers, reservation use case, then charges repository. The module is
    // called again on every get().
    return Preconditions.checkNotNullFromProvides(
        module.providesCancelCleaningChargeRequestUseCase(
            appCoroutineDispatchersProvider.get(),
            getReservationUseCaseProvider.get(),
            chargesRemoteRepoProvider.get()));
  }

  public static CleaningModule_ProvidesCancelCleaningChargeRequestUseCaseFactory create(
      CleaningModule module,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ChargesRemoteRepo> chargesRemoteRepoProvider) {
    return new CleaningModule_ProvidesCancelCleaningChargeRequestUseCaseFactory(module, appCoroutineDispatchersProvider, getReservationUseCaseProvider, chargesRemoteRepoProvider);
  }

  /**
   * Takes the module as its first argument because providesCancelCleaningChargeRequestUseCase is
   * an instance method of CleaningModule, not a method on a shared singleton.
   */
  public static CancelCleaningChargeRequestUseCase providesCancelCleaningChargeRequestUseCase(
      CleaningModule instance,
      AppCoroutineDispatchers appCoroutineDispatchers,
      GetReservationUseCase getReservationUseCase,
      ChargesRemoteRepo chargesRemoteRepo) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCancelCleaningChargeRequestUseCase(
            appCoroutineDispatchers,
            getReservationUseCase,
            chargesRemoteRepo));
  }
}
