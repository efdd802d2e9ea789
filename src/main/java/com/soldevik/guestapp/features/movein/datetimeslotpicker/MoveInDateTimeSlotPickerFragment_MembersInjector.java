/*
 * Fills the moveInAnalyticsTracker field of a MoveInDateTimeSlotPickerFragment that already
 * exists, instead of building one. Dagger calls injectMembers on the fragment, and injectMembers
 * takes a value from the provider and passes it to the static setter.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker;

import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveInDateTimeSlotPickerFragment_MembersInjector implements MembersInjector<MoveInDateTimeSlotPickerFragment> {
  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  public MoveInDateTimeSlotPickerFragment_MembersInjector(
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
  }

  public static MembersInjector<MoveInDateTimeSlotPickerFragment> create(
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    return new MoveInDateTimeSlotPickerFragment_MembersInjector(moveInAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MoveInDateTimeSlotPickerFragment instance) {
    // A new value is fetched on every injection, so injecting the same fragment again replaces its
    // tracker.
    injectMoveInAnalyticsTracker(instance, moveInAnalyticsTrackerProvider.get());
  }

  public static void injectMoveInAnalyticsTracker(MoveInDateTimeSlotPickerFragment instance,
      MoveInAnalyticsTracker moveInAnalyticsTracker) {
    // The setter writes the field directly, so the field cannot be private and must stay visible
    // within this package.
    instance.moveInAnalyticsTracker = moveInAnalyticsTracker;
  }
}
