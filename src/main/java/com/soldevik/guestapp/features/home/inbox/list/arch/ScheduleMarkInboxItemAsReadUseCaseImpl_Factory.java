/*
 * Constructs ScheduleMarkInboxItemAsReadUseCaseImpl for dependency injection from five providers:
 * dispatchers, the local inbox repository, a background scheduler, a current date-time source and
 * a push notification manager. The constructor stores the providers, and get() is the only place
 * they are resolved. get() forwards one value of each to newInstance and so to the use case
 * constructor. create() wires the providers, and newInstance serves callers that already hold the
 * five values.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch;

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.pushnotification.PushNotificationManager;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMarkInboxItemAsReadUseCaseImpl_Factory implements Factory<ScheduleMarkInboxItemAsReadUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  /**
   * Holds a Provider of CurrentZonedDateTimeProvider, so get() unwraps one layer and the use case
   * receives the CurrentZonedDateTimeProvider object itself, not a date-time value.
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public ScheduleMarkInboxItemAsReadUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  @Override
  public ScheduleMarkInboxItemAsReadUseCaseImpl get() {
    // Each call resolves all five providers in declaration order and builds a fresh use case, so
    // every get() on the factory yields a new instance.
    return newInstance(appCoroutineDispatchersProvider.get(), inboxItemsLocalRepoProvider.get(), backgroundSchedulerProvider.get(), currentZonedDateTimeProvider.get(), pushNotificationManagerProvider.get());
  }

  public static ScheduleMarkInboxItemAsReadUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new ScheduleMarkInboxItemAsReadUseCaseImpl_Factory(appCoroutineDispatchersProvider, inboxItemsLocalRepoProvider, backgroundSchedulerProvider, currentZonedDateTimeProvider, pushNotificationManagerProvider);
  }

  /**
   * The parameter named currentZonedDateTimeProvider is the plain object here, not a Provider
   * wrapper, unlike the field of the same name.
   */
  public static ScheduleMarkInboxItemAsReadUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, InboxItemsLocalRepo inboxItemsLocalRepo,
      BackgroundScheduler backgroundScheduler,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider,
      PushNotificationManager pushNotificationManager) {
    return new ScheduleMarkInboxItemAsReadUseCaseImpl(appCoroutineDispatchers, inboxItemsLocalRepo, backgroundScheduler, currentZonedDateTimeProvider, pushNotificationManager);
  }
}
