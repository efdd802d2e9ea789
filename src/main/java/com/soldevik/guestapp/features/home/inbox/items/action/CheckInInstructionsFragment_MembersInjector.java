/*
 * Fills the injectable fields of a CheckInInstructionsFragment. injectMembers pulls one instance
 * from each of two providers and assigns it through the static inject methods, which write
 * straight to the fragment's fields. Each static helper can also be called on its own to set a
 * single field.
 */
package com.soldevik.guestapp.features.home.inbox.items.action;

import com.soldevik.guestapp.features.movein.MoveInNavigator;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInInstructionsFragment_MembersInjector implements MembersInjector<CheckInInstructionsFragment> {
  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  private final Provider<MoveInNavigator> moveInNavigatorProvider;

  public CheckInInstructionsFragment_MembersInjector(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider) {
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
    this.moveInNavigatorProvider = moveInNavigatorProvider;
  }

  public static MembersInjector<CheckInInstructionsFragment> create(
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider,
      Provider<MoveInNavigator> moveInNavigatorProvider) {
    return new CheckInInstructionsFragment_MembersInjector(inboxAnalyticsTrackerProvider, moveInNavigatorProvider);
  }

  @Override
  public void injectMembers(CheckInInstructionsFragment instance) {
    // Each provider is asked once per injection, so under Dagger's rules a fragment injected twice
    // gets fresh instances from unscoped bindings. The tracker is set before the navigator.
    injectInboxAnalyticsTracker(instance, inboxAnalyticsTrackerProvider.get());
    injectMoveInNavigator(instance, moveInNavigatorProvider.get());
  }

  public static void injectInboxAnalyticsTracker(CheckInInstructionsFragment instance,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    // This is a direct field write, so the field in CheckInInstructionsFragment must not be
    // private and this class must stay in its package.
    instance.inboxAnalyticsTracker = inboxAnalyticsTracker;
  }

  public static void injectMoveInNavigator(CheckInInstructionsFragment instance,
      MoveInNavigator moveInNavigator) {
    instance.moveInNavigator = moveInNavigator;
  }
}
