/*
 * Sets the analytics tracker field on TelephoneAmenityFragment. injectMembers gets a tracker from
 * the stored provider and passes it to the static injectMyPlaceAnalyticsTracker, which assigns the
 * field.
 */
package com.soldevik.guestapp.features.amenities.telephone;

import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelephoneAmenityFragment_MembersInjector implements MembersInjector<TelephoneAmenityFragment> {
  private final Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider;

  public TelephoneAmenityFragment_MembersInjector(
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    this.myPlaceAnalyticsTrackerProvider = myPlaceAnalyticsTrackerProvider;
  }

  public static MembersInjector<TelephoneAmenityFragment> create(
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    return new TelephoneAmenityFragment_MembersInjector(myPlaceAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(TelephoneAmenityFragment instance) {
    // The provider is queried on every call. Injecting the same fragment twice overwrites the
    // field with whatever the provider returns the second time.
    injectMyPlaceAnalyticsTracker(instance, myPlaceAnalyticsTrackerProvider.get());
  }

  public static void injectMyPlaceAnalyticsTracker(TelephoneAmenityFragment instance,
      MyPlaceAnalyticsTracker myPlaceAnalyticsTracker) {
    // This is a plain field assignment, so the field must not be private.
    instance.myPlaceAnalyticsTracker = myPlaceAnalyticsTracker;
  }
}
