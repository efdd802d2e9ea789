/*
 * Fills the inboxAnalyticsTracker field of a CleaningChargeFailedFragment from a stored Provider.
 * create only wraps that Provider. injectMembers asks the Provider for a tracker on each call and
 * passes it to the static injectInboxAnalyticsTracker, which writes the field directly, so the
 * field cannot be private.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.chargefailure;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleaningChargeFailedFragment_MembersInjector implements MembersInjector<CleaningChargeFailedFragment> {
  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public CleaningChargeFailedFragment_MembersInjector(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  public static MembersInjector<CleaningChargeFailedFragment> create(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new CleaningChargeFailedFragment_MembersInjector(inboxAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(CleaningChargeFailedFragment instance) {
    // This calls get() on every injection, so whether fragments share one tracker depends on the
    // Provider's scope.
    injectInboxAnalyticsTracker(instance, inboxAnalyticsTrackerProvider.get());
  }

  public static void injectInboxAnalyticsTracker(CleaningChargeFailedFragment instance,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    instance.inboxAnalyticsTracker = inboxAnalyticsTracker;
  }
}
