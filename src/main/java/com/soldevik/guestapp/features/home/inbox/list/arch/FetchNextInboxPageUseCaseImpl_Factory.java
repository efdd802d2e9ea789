/*
 * Constructs FetchNextInboxPageUseCaseImpl for dependency injection from six providers:
 * dispatchers, a reservation use case, the local and remote inbox repositories, an item mapper and
 * a sticky component initialiser. The constructor only stores the providers, and nothing is
 * resolved until get(). get() takes one value from each provider and passes them to newInstance,
 * which calls the use case constructor. create() is the static entry point that wires the
 * providers, and newInstance can be called on its own when all six values are already at hand.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch;

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNextInboxPageUseCaseImpl_Factory implements Factory<FetchNextInboxPageUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider;

  private final Provider<InboxItemMapper> mapperProvider;

  private final Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider;

  /**
   * Keeps providers rather than values, so building the factory looks up no dependency.
   */
  public FetchNextInboxPageUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider,
      Provider<InboxItemMapper> mapperProvider,
      Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.inboxItemsRemoteRepoProvider = inboxItemsRemoteRepoProvider;
    this.mapperProvider = mapperProvider;
    this.initStickyComponentUseCaseProvider = initStickyComponentUseCaseProvider;
  }

  @Override
  public FetchNextInboxPageUseCaseImpl get() {
    // Resolves the providers left to right in the constructor's parameter order. Each call builds
    // a new use case, so two get() calls give two distinct objects. An exception from any provider
    // ends the call before the constructor runs.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), inboxItemsLocalRepoProvider.get(), inboxItemsRemoteRepoProvider.get(), mapperProvider.get(), initStickyComponentUseCaseProvider.get());
  }

  public static FetchNextInboxPageUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<InboxItemsRemoteRepo> inboxItemsRemoteRepoProvider,
      Provider<InboxItemMapper> mapperProvider,
      Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider) {
    return new FetchNextInboxPageUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, inboxItemsLocalRepoProvider, inboxItemsRemoteRepoProvider, mapperProvider, initStickyComponentUseCaseProvider);
  }

  public static FetchNextInboxPageUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      InboxItemsLocalRepo inboxItemsLocalRepo, InboxItemsRemoteRepo inboxItemsRemoteRepo,
      InboxItemMapper mapper, InitStickyComponentUseCase initStickyComponentUseCase) {
    // The values pass through unchanged, so any null a provider returned reaches the use case
    // constructor.
    return new FetchNextInboxPageUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, inboxItemsLocalRepo, inboxItemsRemoteRepo, mapper, initStickyComponentUseCase);
  }
}
