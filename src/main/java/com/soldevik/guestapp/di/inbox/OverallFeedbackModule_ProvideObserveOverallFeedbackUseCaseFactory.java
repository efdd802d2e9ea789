/*
 * Builds an ObserveOverallFeedbackUseCase from the dispatchers, the local overall-feedback repo
 * and the feedback mapper, with no remote repo among its inputs. create() captures one Provider
 * per dependency. get() resolves them in order and hands them to the static provide method, which
 * delegates to OverallFeedbackModule.INSTANCE and rejects a null result.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo;
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideObserveOverallFeedbackUseCaseFactory
    implements Factory<ObserveOverallFeedbackUseCase> {
  /**
   * These are held as providers so that resolution waits until get(), and each call resolves them
   * afresh.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider;

  private final Provider<OverallFeedbackMapper> overallFeedbackMapperProvider;

  public OverallFeedbackModule_ProvideObserveOverallFeedbackUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.overallFeedbackLocalRepoProvider = overallFeedbackLocalRepoProvider;
    this.overallFeedbackMapperProvider = overallFeedbackMapperProvider;
  }

  @Override
  public ObserveOverallFeedbackUseCase get() {
    // Each get() makes a new call into the module; this factory keeps no result.
    return provideObserveOverallFeedbackUseCase(
        appCoroutineDispatchersProvider.get(),
        overallFeedbackLocalRepoProvider.get(),
        overallFeedbackMapperProvider.get()
    );
  }

  /**
   * Stores the three providers without calling them.
   */
  public static OverallFeedbackModule_ProvideObserveOverallFeedbackUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    return new OverallFeedbackModule_ProvideObserveOverallFeedbackUseCaseFactory(
        appCoroutineDispatchersProvider,
        overallFeedbackLocalRepoProvider, overallFeedbackMapperProvider
    );
  }

  /**
   * The result is null-checked through checkNotNullFromProvides, which throws a
   * NullPointerException if the module returns null.
   */
  public static ObserveOverallFeedbackUseCase provideObserveOverallFeedbackUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      OverallFeedbackLocalRepo overallFeedbackLocalRepo,
      OverallFeedbackMapper overallFeedbackMapper) {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideObserveOverallFeedbackUseCase(
            appCoroutineDispatchers,
            overallFeedbackLocalRepo, overallFeedbackMapper
        )
    );
  }
}
