/*
 * Supplies PostNPSUseCaseImpl to Dagger from six providers: coroutine dispatchers, the remote and
 * local NPS repositories, the local inbox-items repository, and mappers for NPS data and for inbox
 * items. create stores the providers in a factory. get() resolves each one once per call and
 * passes the values to newInstance, which calls the constructor.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch;

import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostNPSUseCaseImpl_Factory implements Factory<PostNPSUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<NPSRemoteRepo> npsRemoteRepoProvider;

  private final Provider<NPSLocalRepo> npsLocalRepoProvider;

  /**
   * Gives the use case the local inbox-items store in addition to the two NPS stores.
   */
  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<NPSMapper> npsMapperProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  /**
   * Each provider is kept unresolved until get() is called.
   */
  public PostNPSUseCaseImpl_Factory(Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<NPSRemoteRepo> npsRemoteRepoProvider,
      Provider<NPSLocalRepo> npsLocalRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<NPSMapper> npsMapperProvider, Provider<InboxItemMapper> inboxItemMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.npsRemoteRepoProvider = npsRemoteRepoProvider;
    this.npsLocalRepoProvider = npsLocalRepoProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.npsMapperProvider = npsMapperProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
  }

  @Override
  public PostNPSUseCaseImpl get() {
    // The remote repository is resolved before the local one here, which is the reverse of
    // GetNPSUseCaseImpl_Factory. This order has to stay in step with newInstance's parameter list.
    return newInstance(appCoroutineDispatchersProvider.get(), npsRemoteRepoProvider.get(), npsLocalRepoProvider.get(), inboxItemsLocalRepoProvider.get(), npsMapperProvider.get(), inboxItemMapperProvider.get());
  }

  public static PostNPSUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<NPSRemoteRepo> npsRemoteRepoProvider,
      Provider<NPSLocalRepo> npsLocalRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<NPSMapper> npsMapperProvider, Provider<InboxItemMapper> inboxItemMapperProvider) {
    return new PostNPSUseCaseImpl_Factory(appCoroutineDispatchersProvider, npsRemoteRepoProvider, npsLocalRepoProvider, inboxItemsLocalRepoProvider, npsMapperProvider, inboxItemMapperProvider);
  }

  /**
   * Static, so a caller holding ready dependencies can build the use case without providers.
   */
  public static PostNPSUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, NPSRemoteRepo npsRemoteRepo,
      NPSLocalRepo npsLocalRepo, InboxItemsLocalRepo inboxItemsLocalRepo, NPSMapper npsMapper,
      InboxItemMapper inboxItemMapper) {
    return new PostNPSUseCaseImpl(appCoroutineDispatchers, npsRemoteRepo, npsLocalRepo, inboxItemsLocalRepo, npsMapper, inboxItemMapper);
  }
}
