/*
 * Supplies an UpdateOverallFeedbackUseCase to the dependency graph by collecting three
 * dependencies and handing them to OverallFeedbackModule. The constructor or create stores three
 * providers, and each get() call asks every provider for a value and passes the results to the
 * static provideUpdateOverallFeedbackUseCase. That method delegates to the module's shared
 * INSTANCE and rejects a null result. No instance is cached here, so whether callers share one use
 * case depends on the providers and the module method.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo;
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverallFeedbackModule_ProvideUpdateOverallFeedbackUseCaseFactory implements Factory<UpdateOverallFeedbackUseCase> {
  // Providers are held rather than values so that each dependency is resolved lazily, when get()
  // runs, not when the factory is built.
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider;

  private final Provider<OverallFeedbackMapper> overallFeedbackMapperProvider;

  public OverallFeedbackModule_ProvideUpdateOverallFeedbackUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.overallFeedbackLocalRepoProvider = overallFeedbackLocalRepoProvider;
    this.overallFeedbackMapperProvider = overallFeedbackMapperProvider;
  }

  @Override
  public UpdateOverallFeedbackUseCase get() {
    // Java evaluates these arguments left to right, so dispatchers are requested first; if one
    // provider throws, the later ones are never asked.
    return provideUpdateOverallFeedbackUseCase(appCoroutineDispatchersProvider.get(), overallFeedbackLocalRepoProvider.get(), overallFeedbackMapperProvider.get());
  }

  public static OverallFeedbackModule_ProvideUpdateOverallFeedbackUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider) {
    return new OverallFeedbackModule_ProvideUpdateOverallFeedbackUseCaseFactory(appCoroutineDispatchersProvider, overallFeedbackLocalRepoProvider, overallFeedbackMapperProvider);
  }

  public static UpdateOverallFeedbackUseCase provideUpdateOverallFeedbackUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      OverallFeedbackLocalRepo overallFeedbackLocalRepo,
      OverallFeedbackMapper overallFeedbackMapper) {
    return Preconditions.checkNotNullFromProvides(OverallFeedbackModule.INSTANCE.provideUpdateOverallFeedbackUseCase(appCoroutineDispatchers, overallFeedbackLocalRepo, overallFeedbackMapper));
  }
}
