/*
 * Sets two fields on a ForcePromotionDialogFragment: the social-network resources provider and the
 * promotion analytics tracker. Each injectMembers call takes one value from each stored Provider
 * and passes it to a static setter, which assigns the field directly. Either setter can also be
 * called on its own to set just one field.
 */
package com.soldevik.promotion.force;

import com.soldevik.promotion.analytics.PromotionAnalyticsTracker;
import com.soldevik.promotion.models.SocialNetworkResourcesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForcePromotionDialogFragment_MembersInjector implements MembersInjector<ForcePromotionDialogFragment> {
  /**
   * Holds a javax Provider that yields SocialNetworkResourcesProvider values. It is not itself the
   * resources object that ends up on the fragment.
   */
  private final Provider<SocialNetworkResourcesProvider> resourcesProvider;

  private final Provider<PromotionAnalyticsTracker> promotionAnalyticsTrackerProvider;

  public ForcePromotionDialogFragment_MembersInjector(
      Provider<SocialNetworkResourcesProvider> resourcesProvider,
      Provider<PromotionAnalyticsTracker> promotionAnalyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.promotionAnalyticsTrackerProvider = promotionAnalyticsTrackerProvider;
  }

  public static MembersInjector<ForcePromotionDialogFragment> create(
      Provider<SocialNetworkResourcesProvider> resourcesProvider,
      Provider<PromotionAnalyticsTracker> promotionAnalyticsTrackerProvider) {
    return new ForcePromotionDialogFragment_MembersInjector(resourcesProvider, promotionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ForcePromotionDialogFragment instance) {
    // Resources are set before the tracker. The two setters do not depend on each other, so the
    // order only decides which provider is resolved first.
    injectResourcesProvider(instance, resourcesProvider.get());
    injectPromotionAnalyticsTracker(instance, promotionAnalyticsTrackerProvider.get());
  }

  public static void injectResourcesProvider(ForcePromotionDialogFragment instance,
      SocialNetworkResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  public static void injectPromotionAnalyticsTracker(ForcePromotionDialogFragment instance,
      PromotionAnalyticsTracker promotionAnalyticsTracker) {
    instance.promotionAnalyticsTracker = promotionAnalyticsTracker;
  }
}
