/*
 * Builds FetchPromptsUseCaseImpl objects from coroutine dispatchers, a remote prompts repository,
 * a local move-out repository, a local inbox items repository and an inbox item mapper. One
 * provider per dependency is stored at construction. get resolves all five in that order and
 * passes them to newInstance, which calls the use case constructor. Every get returns a new use
 * case, while each dependency is whatever its provider hands out.
 */
package com.soldevik.guestapp.features.home.prompts.arch;

import com.soldevik.guestapp.features.home.prompts.arch.remote.PromptsRemoteRepo;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPromptsUseCaseImpl_Factory implements Factory<FetchPromptsUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<PromptsRemoteRepo> promptsRemoteRepoProvider;

  private final Provider<MoveOutLocalRepo> moveOutLocalRepoProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  /**
   * Keeps the providers unresolved, so dependency creation waits until get is called.
   */
  public FetchPromptsUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PromptsRemoteRepo> promptsRemoteRepoProvider,
      Provider<MoveOutLocalRepo> moveOutLocalRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.promptsRemoteRepoProvider = promptsRemoteRepoProvider;
    this.moveOutLocalRepoProvider = moveOutLocalRepoProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
  }

  @Override
  public FetchPromptsUseCaseImpl get() {
    // If a provider throws, the call stops before the use case is built, and the providers earlier
    // in the argument list have already been invoked by then.
    return newInstance(appCoroutineDispatchersProvider.get(), promptsRemoteRepoProvider.get(), moveOutLocalRepoProvider.get(), inboxItemsLocalRepoProvider.get(), inboxItemMapperProvider.get());
  }

  /**
   * Creates a fresh factory on each call, the same as calling the public constructor.
   */
  public static FetchPromptsUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PromptsRemoteRepo> promptsRemoteRepoProvider,
      Provider<MoveOutLocalRepo> moveOutLocalRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    return new FetchPromptsUseCaseImpl_Factory(appCoroutineDispatchersProvider, promptsRemoteRepoProvider, moveOutLocalRepoProvider, inboxItemsLocalRepoProvider, inboxItemMapperProvider);
  }

  /**
   * Builds the use case directly for callers that hold ready instances; the parameter order
   * follows the FetchPromptsUseCaseImpl constructor.
   */
  public static FetchPromptsUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, PromptsRemoteRepo promptsRemoteRepo,
      MoveOutLocalRepo moveOutLocalRepo, InboxItemsLocalRepo inboxItemsLocalRepo,
      InboxItemMapper inboxItemMapper) {
    return new FetchPromptsUseCaseImpl(appCoroutineDispatchers, promptsRemoteRepo, moveOutLocalRepo, inboxItemsLocalRepo, inboxItemMapper);
  }
}
