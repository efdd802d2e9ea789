/*
 * Builds GetInboxItemUseCase objects from coroutine dispatchers, an InboxItemMapper and the local
 * inbox repository, which are pulled from providers at get() time and passed to
 * InboxModule.INSTANCE. create and the constructor only store the three providers, while the
 * static provide method does the actual build and null check.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideGetInboxItemUseCaseFactory implements Factory<GetInboxItemUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  public InboxModule_ProvideGetInboxItemUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
  }

  @Override
  public GetInboxItemUseCase get() {
    // The providers are read left to right in the same order as the module method's parameters,
    // and nothing is cached, so each call builds anew.
    return provideGetInboxItemUseCase(appCoroutineDispatchersProvider.get(), inboxItemMapperProvider.get(), inboxItemsLocalRepoProvider.get());
  }

  public static InboxModule_ProvideGetInboxItemUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    return new InboxModule_ProvideGetInboxItemUseCaseFactory(appCoroutineDispatchersProvider, inboxItemMapperProvider, inboxItemsLocalRepoProvider);
  }

  public static GetInboxItemUseCase provideGetInboxItemUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, InboxItemMapper inboxItemMapper,
      InboxItemsLocalRepo inboxItemsLocalRepo) {
    // Throws NullPointerException if the module returns null, so callers always get a non-null use
    // case.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideGetInboxItemUseCase(appCoroutineDispatchers, inboxItemMapper, inboxItemsLocalRepo));
  }
}
