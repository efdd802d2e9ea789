/*
 * Fills a FeedbackFragment's fields after construction: injectMembers pulls one
 * InboxAnalyticsTracker from the stored provider and passes it to the static setter, which writes
 * the fragment's field directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public FeedbackFragment_MembersInjector(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new FeedbackFragment_MembersInjector(inboxAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The provider is asked on every call and nothing is cached here, so each injected fragment
    // gets whatever the provider yields at that moment.
    injectInboxAnalyticsTracker(instance, inboxAnalyticsTrackerProvider.get());
  }

  public static void injectInboxAnalyticsTracker(FeedbackFragment instance,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    // A direct field write, so the field cannot be private and must be reachable from this
    // package; a null instance throws.
    instance.inboxAnalyticsTracker = inboxAnalyticsTracker;
  }
}
