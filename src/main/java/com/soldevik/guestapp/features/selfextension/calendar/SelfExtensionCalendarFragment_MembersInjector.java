/*
 * Fills the analytics tracker field of a SelfExtensionCalendarFragment after the fragment has been
 * created. injectMembers pulls one tracker from the provider and hands it to the static
 * injectSelfExtensionAnalyticsTracker, which assigns the field directly. Because of that direct
 * assignment, the field must stay non-private and keep its name.
 */
package com.soldevik.guestapp.features.selfextension.calendar;

import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfExtensionCalendarFragment_MembersInjector implements MembersInjector<SelfExtensionCalendarFragment> {
  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public SelfExtensionCalendarFragment_MembersInjector(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<SelfExtensionCalendarFragment> create(
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new SelfExtensionCalendarFragment_MembersInjector(selfExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SelfExtensionCalendarFragment instance) {
    // Each injectMembers call does a new provider lookup, so injecting the same fragment twice
    // overwrites the field with whatever the provider returns at that moment.
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  public static void injectSelfExtensionAnalyticsTracker(
      SelfExtensionCalendarFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
