/*
 * Fills the analytics tracker field of PaymentPlanTooltipFragment. injectMembers takes a tracker
 * from the stored provider and passes it to the static setter, which assigns it directly to the
 * fragment's field.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan;

import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PaymentPlanTooltipFragment_MembersInjector implements MembersInjector<PaymentPlanTooltipFragment> {
  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public PaymentPlanTooltipFragment_MembersInjector(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<PaymentPlanTooltipFragment> create(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new PaymentPlanTooltipFragment_MembersInjector(selfExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PaymentPlanTooltipFragment instance) {
    // A fresh provider call happens on every injection, so whether fragments share a tracker
    // depends on the provider's scope.
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  public static void injectSelfExtensionAnalyticsTracker(PaymentPlanTooltipFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    // This plain assignment from a separate class in the same package requires the field to be
    // neither private nor final.
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
