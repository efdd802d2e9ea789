/*
 * Fills the promotionNavigator and inboxAnalyticsTracker fields of an NPSFragment. create wraps
 * two providers in an injector. injectMembers fetches one value from each provider and passes it
 * to a static setter, which writes the field directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.promotion.PromotionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NPSFragment_MembersInjector implements MembersInjector<NPSFragment> {
  private final Provider<PromotionNavigator> promotionNavigatorProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public NPSFragment_MembersInjector(Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.promotionNavigatorProvider = promotionNavigatorProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  public static MembersInjector<NPSFragment> create(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new NPSFragment_MembersInjector(promotionNavigatorProvider, inboxAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(NPSFragment instance) {
    injectPromotionNavigator(instance, promotionNavigatorProvider.get());
    injectInboxAnalyticsTracker(instance, inboxAnalyticsTrackerProvider.get());
  }

  /**
   * Assigns without any check, so a null value ends up in the field unchanged.
   */
  public static void injectPromotionNavigator(NPSFragment instance,
      PromotionNavigator promotionNavigator) {
    instance.promotionNavigator = promotionNavigator;
  }

  public static void injectInboxAnalyticsTracker(NPSFragment instance,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    instance.inboxAnalyticsTracker = inboxAnalyticsTracker;
  }
}
