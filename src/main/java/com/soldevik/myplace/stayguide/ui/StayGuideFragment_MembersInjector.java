/*
 * Fills the three navigator fields of a StayGuideFragment from providers given at construction.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes it straight into the fragment's field. The setters can also be called on their own
 * to set a single field, so those fields must be reachable from this package. No value is checked,
 * so a null from a provider is stored as it is.
 */
package com.soldevik.myplace.stayguide.ui;

import com.soldevik.amenities.AmenityNavigator;
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StayGuideFragment_MembersInjector implements MembersInjector<StayGuideFragment> {
  private final Provider<MyPlaceNavigator> myPlaceNavigatorProvider;

  private final Provider<AmenityNavigator> amenityNavigatorProvider;

  private final Provider<SupportNavigator> supportNavigatorProvider;

  public StayGuideFragment_MembersInjector(Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<AmenityNavigator> amenityNavigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider) {
    this.myPlaceNavigatorProvider = myPlaceNavigatorProvider;
    this.amenityNavigatorProvider = amenityNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  public static MembersInjector<StayGuideFragment> create(
      Provider<MyPlaceNavigator> myPlaceNavigatorProvider,
      Provider<AmenityNavigator> amenityNavigatorProvider,
      Provider<SupportNavigator> supportNavigatorProvider) {
    return new StayGuideFragment_MembersInjector(myPlaceNavigatorProvider, amenityNavigatorProvider, supportNavigatorProvider);
  }

  @Override
  public void injectMembers(StayGuideFragment instance) {
    // Every injectMembers call asks each provider again. Fields are set in the order shown, so if
    // a provider throws, the fields after it keep their earlier values.
    injectMyPlaceNavigator(instance, myPlaceNavigatorProvider.get());
    injectAmenityNavigator(instance, amenityNavigatorProvider.get());
    injectSupportNavigator(instance, supportNavigatorProvider.get());
  }

  public static void injectMyPlaceNavigator(StayGuideFragment instance,
      MyPlaceNavigator myPlaceNavigator) {
    instance.myPlaceNavigator = myPlaceNavigator;
  }

  public static void injectAmenityNavigator(StayGuideFragment instance,
      AmenityNavigator amenityNavigator) {
    instance.amenityNavigator = amenityNavigator;
  }

  public static void injectSupportNavigator(StayGuideFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }
}
