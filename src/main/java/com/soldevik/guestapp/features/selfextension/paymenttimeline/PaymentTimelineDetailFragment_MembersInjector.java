/*
 * Fills the analytics tracker field of PaymentTimelineDetailFragment. injectMembers() resolves one
 * tracker from the provider on each call and hands it to the static setter. The setter writes the
 * fragment's field directly, so that field must be reachable from this package.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline;

import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTimelineDetailFragment_MembersInjector implements MembersInjector<PaymentTimelineDetailFragment> {
  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public PaymentTimelineDetailFragment_MembersInjector(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<PaymentTimelineDetailFragment> create(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new PaymentTimelineDetailFragment_MembersInjector(selfExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PaymentTimelineDetailFragment instance) {
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  public static void injectSelfExtensionAnalyticsTracker(PaymentTimelineDetailFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    // The value is stored as given, with no check, so a null tracker passed here ends up in the
    // fragment's field.
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
