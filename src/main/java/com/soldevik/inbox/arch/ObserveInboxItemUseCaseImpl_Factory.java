/*
 * Supplies ObserveInboxItemUseCaseImpl instances to Dagger from four dependencies: dispatchers, a
 * GetReservationUseCase, an InboxItemMapper and an InboxItemsLocalRepo. The four providers are
 * stored unresolved at construction. get() resolves each one and passes the results to
 * newInstance, which invokes the constructor. newInstance can also be called on its own when the
 * four dependencies are already at hand.
 */
package com.soldevik.inbox.arch;

import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveInboxItemUseCaseImpl_Factory implements Factory<ObserveInboxItemUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<InboxItemMapper> mapperProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  public ObserveInboxItemUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<InboxItemMapper> mapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
  }

  @Override
  public ObserveInboxItemUseCaseImpl get() {
    // Arguments follow the constructor's parameter order: dispatchers, reservation use case,
    // mapper, repo. The four types differ, so the compiler rejects a swap. A new use case is
    // created on every call.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), mapperProvider.get(), inboxItemsLocalRepoProvider.get());
  }

  public static ObserveInboxItemUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<InboxItemMapper> mapperProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider) {
    return new ObserveInboxItemUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, mapperProvider, inboxItemsLocalRepoProvider);
  }

  /**
   * Static constructor call that needs no factory, for a caller that already holds all four
   * dependencies.
   */
  public static ObserveInboxItemUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      GetReservationUseCase getReservationUseCase, InboxItemMapper mapper,
      InboxItemsLocalRepo inboxItemsLocalRepo) {
    return new ObserveInboxItemUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, mapper, inboxItemsLocalRepo);
  }
}
