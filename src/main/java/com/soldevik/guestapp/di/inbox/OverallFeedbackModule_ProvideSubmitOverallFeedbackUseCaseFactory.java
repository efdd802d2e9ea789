/*
 * Builds a SubmitOverallFeedbackUseCase from five dependencies: the dispatchers, the remote and
 * local overall-feedback repos, the feedback mapper and the inbox items local repo. The graph
 * wires it through create(), passing one Provider per dependency. get() later resolves all five in
 * declaration order and forwards them to the static provide method. That method delegates to
 * OverallFeedbackModule.INSTANCE and rejects a null result. Nothing is cached, so each get()
 * builds through the module again.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.overallfeedback.arch.SubmitOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo;
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo;
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideSubmitOverallFeedbackUseCaseFactory
    implements Factory<SubmitOverallFeedbackUseCase> {
  /**
   * The providers stay unresolved until get(), so constructing this factory triggers no dependency
   * creation.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider;

  private final Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider;

  private final Provider<OverallFeedbackMapper> overallFeedbackMapperProvider;

  /**
   * This is the only input from outside the overall-feedback packages, and it is passed through to
   * the module untouched.
   */
  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  public OverallFeedbackModule_ProvideSubmitOverallFeedbackUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.overallFeedbackRemoteRepoProvider = overallFeedbackRemoteRepoProvider;
    this.overallFeedbackLocalRepoProvider = overallFeedbackLocalRepoProvider;
    this.overallFeedbackMapperProvider = overallFeedbackMapperProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
  }

  @Override
  public SubmitOverallFeedbackUseCase get() {
    // Each provider is read on every call, so the use case receives whatever instances their
    // bindings yield at that moment, shared or fresh.
    return provideSubmitOverallFeedbackUseCase(
        appCoroutineDispatchersProvider.get(),
        overallFeedbackRemoteRepoProvider.get(),
        overallFeedbackLocalRepoProvider.get(),
        overallFeedbackMapperProvider.get(),
        inboxItemsLocalRepoProvider.get()
    );
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static OverallFeedbackModule_ProvideSubmitOverallFeedbackUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<OverallFeedbackRemoteRepo> overallFeedbackRemoteRepoProvider,
      Provider<OverallFeedbackLocalRepo> overallFeedbackLocalRepoProvider,
      Provider<OverallFeedbackMapper> overallFeedbackMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    return new OverallFeedbackModule_ProvideSubmitOverallFeedbackUseCaseFactory(
        appCoroutineDispatchersProvider,
        overallFeedbackRemoteRepoProvider, overallFeedbackLocalRepoProvider,
        overallFeedbackMapperProvider, inboxItemsLocalRepoProvider
    );
  }

  public static SubmitOverallFeedbackUseCase provideSubmitOverallFeedbackUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      OverallFeedbackRemoteRepo overallFeedbackRemoteRepo,
      OverallFeedbackLocalRepo overallFeedbackLocalRepo,
      OverallFeedbackMapper overallFeedbackMapper,
      InboxItemsLocalRepo inboxItemsLocalRepo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing use case fails at injection instead of later.
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideSubmitOverallFeedbackUseCase(
            appCoroutineDispatchers,
            overallFeedbackRemoteRepo, overallFeedbackLocalRepo, overallFeedbackMapper,
            inboxItemsLocalRepo
        )
    );
  }
}
