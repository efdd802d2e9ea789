/*
 * Supplies FetchSupportCaseInboxItemsUseCase objects to Dagger by pulling six dependencies from
 * their providers and handing them to InboxModule.INSTANCE's provide method. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() asks each
 * provider once, left to right, and passes the results in the module method's parameter order. The
 * static provide method does the same build for callers that already hold the six values, and
 * turns a null result into an exception.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.arch.FetchSupportCaseInboxItemsUseCase;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.support.arch.local.SupportChatLocalRepo;
import com.soldevik.support.session.models.SupportChatMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideFetchSupportCaseInboxItemsUseCaseFactory implements Factory<FetchSupportCaseInboxItemsUseCase> {
  /**
   * Providers are kept rather than their values, so each dependency is resolved lazily at get()
   * time, not when the graph is wired.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<SupportChatLocalRepo> supportChatLocalRepoProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  private final Provider<SupportChatMapper> supportChatMapperProvider;

  public InboxModule_ProvideFetchSupportCaseInboxItemsUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<SupportChatLocalRepo> supportChatLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<SupportChatMapper> supportChatMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.inboxItemsRemoteRepoProvider = inboxItemsRemoteRepoProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.supportChatLocalRepoProvider = supportChatLocalRepoProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
    this.supportChatMapperProvider = supportChatMapperProvider;
  }

  @Override
  public FetchSupportCaseInboxItemsUseCase get() {
    // No instance is cached here, so each call yields whatever the module method builds from fresh
    // provider results. Java evaluates the arguments left to right, so a provider that throws
    // stops the later ones from being asked.
    return provideFetchSupportCaseInboxItemsUseCase(appCoroutineDispatchersProvider.get(), inboxItemsRemoteRepoProvider.get(), inboxItemsLocalRepoProvider.get(), supportChatLocalRepoProvider.get(), inboxItemMapperProvider.get(), supportChatMapperProvider.get());
  }

  public static InboxModule_ProvideFetchSupportCaseInboxItemsUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<SupportChatLocalRepo> supportChatLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<SupportChatMapper> supportChatMapperProvider) {
    // create just forwards to the constructor; neither checks the providers for null.
    return new InboxModule_ProvideFetchSupportCaseInboxItemsUseCaseFactory(appCoroutineDispatchersProvider, inboxItemsRemoteRepoProvider, inboxItemsLocalRepoProvider, supportChatLocalRepoProvider, inboxItemMapperProvider, supportChatMapperProvider);
  }

  public static FetchSupportCaseInboxItemsUseCase provideFetchSupportCaseInboxItemsUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, InboxItemsRemoteRepo inboxItemsRemoteRepo,
      InboxItemsLocalRepo inboxItemsLocalRepo, SupportChatLocalRepo supportChatLocalRepo,
      InboxItemMapper inboxItemMapper, SupportChatMapper supportChatMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideFetchSupportCaseInboxItemsUseCase(appCoroutineDispatchers, inboxItemsRemoteRepo, inboxItemsLocalRepo, supportChatLocalRepo, inboxItemMapper, supportChatMapper));
  }
}
