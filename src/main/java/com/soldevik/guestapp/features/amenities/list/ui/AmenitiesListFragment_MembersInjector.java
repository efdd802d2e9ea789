/*
 * Fills the two injected fields of AmenitiesListFragment: the amenity navigator and the build
 * config provider. injectMembers asks each stored provider for a value and passes it to a static
 * setter for that field. Each setter assigns the field directly, so the fields must not be
 * private.
 */
package com.soldevik.guestapp.features.amenities.list.ui;

import com.soldevik.amenities.AmenityNavigator;
import com.soldevik.buildconfigprovider.BuildConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmenitiesListFragment_MembersInjector implements MembersInjector<AmenitiesListFragment> {
  private final Provider<AmenityNavigator> amenitiesNavigatorProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public AmenitiesListFragment_MembersInjector(
      Provider<AmenityNavigator> amenitiesNavigatorProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.amenitiesNavigatorProvider = amenitiesNavigatorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<AmenitiesListFragment> create(
      Provider<AmenityNavigator> amenitiesNavigatorProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new AmenitiesListFragment_MembersInjector(amenitiesNavigatorProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(AmenitiesListFragment instance) {
    // The navigator is set before the build config provider. Neither setter checks for null, so
    // the fragment receives whatever each provider returns.
    injectAmenitiesNavigator(instance, amenitiesNavigatorProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  /**
   * Because the setter is static, it can be called without an injector instance when a navigator
   * is already in hand.
   */
  public static void injectAmenitiesNavigator(AmenitiesListFragment instance,
      AmenityNavigator amenitiesNavigator) {
    instance.amenitiesNavigator = amenitiesNavigator;
  }

  public static void injectBuildConfigProvider(AmenitiesListFragment instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
