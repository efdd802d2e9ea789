/*
 * Wraps the app-wide AnalyticsTracker into an InboxAnalyticsTracker by passing the provider's
 * value to InboxModule.INSTANCE on each get() call.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideInboxAnalyticsTrackerFactory implements Factory<InboxAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public InboxModule_ProvideInboxAnalyticsTrackerFactory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public InboxAnalyticsTracker get() {
    // The tracker is resolved only here, not at construction, and a new InboxAnalyticsTracker is
    // requested from the module on every call.
    return provideInboxAnalyticsTracker(analyticsTrackerProvider.get());
  }

  public static InboxModule_ProvideInboxAnalyticsTrackerFactory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new InboxModule_ProvideInboxAnalyticsTrackerFactory(analyticsTrackerProvider);
  }

  public static InboxAnalyticsTracker provideInboxAnalyticsTracker(
      AnalyticsTracker analyticsTracker) {
    // A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxAnalyticsTracker(analyticsTracker));
  }
}
