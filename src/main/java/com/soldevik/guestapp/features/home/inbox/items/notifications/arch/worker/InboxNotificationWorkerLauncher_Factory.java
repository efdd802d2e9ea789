/*
 * Creates InboxNotificationWorkerLauncher objects from a background scheduler and an in-memory
 * rate limiter for fetching reservations. get resolves both providers on each call and passes them
 * to newInstance, so every call returns a new launcher. create and the constructor only store the
 * two providers.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker;

import com.soldevik.reservation.arch.FetchReservationsInMemoryRateLimiter;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxNotificationWorkerLauncher_Factory implements Factory<InboxNotificationWorkerLauncher> {
  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  private final Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider;

  public InboxNotificationWorkerLauncher_Factory(
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.fetchReservationsInMemoryRateLimiterProvider = fetchReservationsInMemoryRateLimiterProvider;
  }

  @Override
  public InboxNotificationWorkerLauncher get() {
    // The scheduler is resolved before the rate limiter. A failure in either stops construction.
    return newInstance(backgroundSchedulerProvider.get(), fetchReservationsInMemoryRateLimiterProvider.get());
  }

  public static InboxNotificationWorkerLauncher_Factory create(
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider) {
    return new InboxNotificationWorkerLauncher_Factory(backgroundSchedulerProvider, fetchReservationsInMemoryRateLimiterProvider);
  }

  /**
   * This static path bypasses providers for callers that already hold both dependencies.
   */
  public static InboxNotificationWorkerLauncher newInstance(BackgroundScheduler backgroundScheduler,
      FetchReservationsInMemoryRateLimiter fetchReservationsInMemoryRateLimiter) {
    return new InboxNotificationWorkerLauncher(backgroundScheduler, fetchReservationsInMemoryRateLimiter);
  }
}
