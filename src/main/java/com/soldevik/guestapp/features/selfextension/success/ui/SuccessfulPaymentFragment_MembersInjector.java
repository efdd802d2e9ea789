/*
 * Fills the analytics tracker field of SuccessfulPaymentFragment. injectMembers asks the stored
 * provider for a tracker and hands it to the static setter, which writes it straight into the
 * fragment's field.
 */
package com.soldevik.guestapp.features.selfextension.success.ui;

import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SuccessfulPaymentFragment_MembersInjector implements MembersInjector<SuccessfulPaymentFragment> {
  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public SuccessfulPaymentFragment_MembersInjector(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<SuccessfulPaymentFragment> create(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new SuccessfulPaymentFragment_MembersInjector(selfExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SuccessfulPaymentFragment instance) {
    // The provider is asked on each injection, so injecting the same fragment again may assign a
    // different tracker unless the provider is scoped.
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  public static void injectSelfExtensionAnalyticsTracker(SuccessfulPaymentFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    // This is a direct field write from another class in the same package, so the fragment's field
    // cannot be private or final.
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
