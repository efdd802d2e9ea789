/*
 * Fills the three injectable fields of a ParkingInformationFragment from Dagger providers. The
 * providers are stored when the injector is built, either directly or through create.
 * injectMembers then pulls one value from each provider and hands it to the matching static
 * setter. The setters assign the fields directly, so they need package-level access to the
 * fragment, and they can be called on their own with values already in hand.
 */
package com.soldevik.amenities.parking;

import com.soldevik.amenities.AmenityNavigator;
import com.soldevik.mapsapi.StaticMapUrlBuilder;
import com.soldevik.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingInformationFragment_MembersInjector implements MembersInjector<ParkingInformationFragment> {
  private final Provider<AmenityNavigator> amenitiesNavigatorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider;

  public ParkingInformationFragment_MembersInjector(
      Provider<AmenityNavigator> amenitiesNavigatorProvider, Provider<Navigator> navigatorProvider,
      Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider) {
    this.amenitiesNavigatorProvider = amenitiesNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.staticMapUrlBuilderProvider = staticMapUrlBuilderProvider;
  }

  public static MembersInjector<ParkingInformationFragment> create(
      Provider<AmenityNavigator> amenitiesNavigatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider) {
    return new ParkingInformationFragment_MembersInjector(amenitiesNavigatorProvider, navigatorProvider, staticMapUrlBuilderProvider);
  }

  @Override
  public void injectMembers(ParkingInformationFragment instance) {
    // Each provider is asked again on every injection, so whether the fragment receives a shared
    // or a fresh object depends on how that provider is bound; the fields are set in the order
    // amenities navigator, navigator, map URL builder.
    injectAmenitiesNavigator(instance, amenitiesNavigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStaticMapUrlBuilder(instance, staticMapUrlBuilderProvider.get());
  }

  public static void injectAmenitiesNavigator(ParkingInformationFragment instance,
      AmenityNavigator amenitiesNavigator) {
    // Overwrites any value the field already holds, so injecting twice replaces the earlier
    // dependencies.
    instance.amenitiesNavigator = amenitiesNavigator;
  }

  public static void injectNavigator(ParkingInformationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStaticMapUrlBuilder(ParkingInformationFragment instance,
      StaticMapUrlBuilder staticMapUrlBuilder) {
    instance.staticMapUrlBuilder = staticMapUrlBuilder;
  }
}
