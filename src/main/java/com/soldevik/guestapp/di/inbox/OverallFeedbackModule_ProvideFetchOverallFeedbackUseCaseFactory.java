/*
 * Builds a FetchOverallFeedbackUseCase from four dependencies: the dispatchers, the remote and
 * local overall-feedback repos, and the feedback mapper. The graph calls create() with one
 * Provider per dependency. Each later get() pulls a current value from every provider and passes
 * them to the static provide method, which delegates to OverallFeedbackModule.INSTANCE. Nothing is
 * cached here, so each get() calls the module again.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.arch.FetchOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo;
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo;
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideFetchOverallFeedbackUseCaseFactory
    implements Factory<FetchOverallFeedbackUseCase> {
  /**
   * Providers are stored instead of values so that each dependency is resolved lazily at get()
   * time, not when the factory is built.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider;

  private final Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider;

  private final Provider<OverallFeedbackMapper> overallFeedbackMapperProvider;

  public OverallFeedbackModule_ProvideFetchOverallFeedbackUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.overallFeedbackRemoteRepoProvider = overallFeedbackRemoteRepoProvider;
    this.overallFeedbackLocalRepoProvider = overallFeedbackLocalRepoProvider;
    this.overallFeedbackMapperProvider = overallFeedbackMapperProvider;
  }

  @Override
  public FetchOverallFeedbackUseCase get() {
    // The providers are read in parameter order, and their own scoping decides whether the repos
    // are shared or fresh.
    return provideFetchOverallFeedbackUseCase(
        appCoroutineDispatchersProvider.get(),
        overallFeedbackRemoteRepoProvider.get(),
        overallFeedbackLocalRepoProvider.get(),
        overallFeedbackMapperProvider.get()
    );
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static OverallFeedbackModule_ProvideFetchOverallFeedbackUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    return new OverallFeedbackModule_ProvideFetchOverallFeedbackUseCaseFactory(
        appCoroutineDispatchersProvider,
        overallFeedbackRemoteRepoProvider, overallFeedbackLocalRepoProvider,
        overallFeedbackMapperProvider
    );
  }

  /**
   * This static entry point works without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive null.
   */
  public static FetchOverallFeedbackUseCase provideFetchOverallFeedbackUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      OverallFeedbackRemoteRepo overallFeedbackRemoteRepo,
      OverallFeedbackLocalRepo overallFeedbackLocalRepo,
      OverallFeedbackMapper overallFeedbackMapper) {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideFetchOverallFeedbackUseCase(
            appCoroutineDispatchers,
            overallFeedbackRemoteRepo, overallFeedbackLocalRepo, overallFeedbackMapper
        )
    );
  }
}
