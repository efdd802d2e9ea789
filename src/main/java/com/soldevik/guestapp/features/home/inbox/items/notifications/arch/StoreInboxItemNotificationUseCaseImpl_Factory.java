/*
 * Builds StoreInboxItemNotificationUseCaseImpl objects for Dagger from four providers: coroutine
 * dispatchers, the local inbox notifications repository, an inbox item mapper and the sticky
 * component init use case. get resolves each provider once per call, in that order, and hands the
 * values to newInstance, which calls the constructor. Every get therefore returns a new use case
 * object.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch;

import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local.InboxNotificationsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInboxItemNotificationUseCaseImpl_Factory implements Factory<StoreInboxItemNotificationUseCaseImpl> {
  /**
   * Only providers are stored, so creating the factory resolves none of the four dependencies.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InboxNotificationsLocalRepo> inboxNotificationsLocalRepoProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  private final Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider;

  public StoreInboxItemNotificationUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxNotificationsLocalRepo> inboxNotificationsLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.inboxNotificationsLocalRepoProvider = inboxNotificationsLocalRepoProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
    this.initStickyComponentUseCaseProvider = initStickyComponentUseCaseProvider;
  }

  @Override
  public StoreInboxItemNotificationUseCaseImpl get() {
    // If one provider throws, the later ones are never asked and no use case is built.
    return newInstance(appCoroutineDispatchersProvider.get(), inboxNotificationsLocalRepoProvider.get(), inboxItemMapperProvider.get(), initStickyComponentUseCaseProvider.get());
  }

  /**
   * Returns a new factory per call that wraps exactly the providers passed in.
   */
  public static StoreInboxItemNotificationUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxNotificationsLocalRepo> inboxNotificationsLocalRepoProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider,
      Provider<InitStickyComponentUseCase> initStickyComponentUseCaseProvider) {
    return new StoreInboxItemNotificationUseCaseImpl_Factory(appCoroutineDispatchersProvider, inboxNotificationsLocalRepoProvider, inboxItemMapperProvider, initStickyComponentUseCaseProvider);
  }

  /**
   * This direct construction path is for callers that already hold all four dependencies and need
   * no provider lookup.
   */
  public static StoreInboxItemNotificationUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      InboxNotificationsLocalRepo inboxNotificationsLocalRepo, InboxItemMapper inboxItemMapper,
      InitStickyComponentUseCase initStickyComponentUseCase) {
    return new StoreInboxItemNotificationUseCaseImpl(appCoroutineDispatchers, inboxNotificationsLocalRepo, inboxItemMapper, initStickyComponentUseCase);
  }
}
