/*
 * Supplies GetInboxItemUseCaseImpl instances to Dagger from three providers: dispatchers, an
 * InboxItemMapper and an InboxItemsLocalRepo. create() wraps the providers in a factory, get()
 * resolves all three and hands them to newInstance, and newInstance calls the constructor
 * directly, so code that already holds the dependencies can skip the providers. No provider is
 * touched until get() runs.
 */
package com.soldevik.inbox.arch;

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInboxItemUseCaseImpl_Factory implements Factory<GetInboxItemUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  public GetInboxItemUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
  }

  @Override
  public GetInboxItemUseCaseImpl get() {
    // Each get() resolves the three providers in constructor order and builds a separate use case,
    // and the factory caches nothing between calls.
    return newInstance(appCoroutineDispatchersProvider.get(), inboxItemMapperProvider.get(), inboxItemsLocalRepoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static GetInboxItemUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    return new GetInboxItemUseCaseImpl_Factory(appCoroutineDispatchersProvider, inboxItemMapperProvider, inboxItemsLocalRepoProvider);
  }

  public static GetInboxItemUseCaseImpl newInstance(AppCoroutineDispatchers appCoroutineDispatchers,
      InboxItemMapper inboxItemMapper, InboxItemsLocalRepo inboxItemsLocalRepo) {
    return new GetInboxItemUseCaseImpl(appCoroutineDispatchers, inboxItemMapper, inboxItemsLocalRepo);
  }
}
