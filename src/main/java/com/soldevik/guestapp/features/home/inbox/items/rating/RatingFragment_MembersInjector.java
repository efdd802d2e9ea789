/*
 * Fills the promotionNavigator and inboxAnalyticsTracker fields of a RatingFragment that already
 * exists. injectMembers resolves both providers and hands the values to the two static setters,
 * which can also be called on their own.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.promotion.PromotionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<PromotionNavigator> promotionNavigatorProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public RatingFragment_MembersInjector(Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.promotionNavigatorProvider = promotionNavigatorProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new RatingFragment_MembersInjector(promotionNavigatorProvider, inboxAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // The navigator is set before the tracker, and both providers are resolved on every
    // injectMembers call, so a fragment injected twice receives whatever the providers return the
    // second time.
    injectPromotionNavigator(instance, promotionNavigatorProvider.get());
    injectInboxAnalyticsTracker(instance, inboxAnalyticsTrackerProvider.get());
  }

  public static void injectPromotionNavigator(RatingFragment instance,
      PromotionNavigator promotionNavigator) {
    // This writes the field directly, so the field must not be private and must be reachable from
    // this package.
    instance.promotionNavigator = promotionNavigator;
  }

  public static void injectInboxAnalyticsTracker(RatingFragment instance,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    instance.inboxAnalyticsTracker = inboxAnalyticsTracker;
  }
}
