/*
 * Fills the amenityNavigator field of an AmenityDetailRouterFragment from a
 * Provider<AmenityNavigator>. injectMembers resolves the provider on each call and passes the
 * value to the static injectAmenityNavigator, which writes the field directly.
 */
package com.soldevik.guestapp.features.amenities.detail.router.ui;

import com.soldevik.amenities.AmenityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmenityDetailRouterFragment_MembersInjector implements MembersInjector<AmenityDetailRouterFragment> {
  private final Provider<AmenityNavigator> amenityNavigatorProvider;

  public AmenityDetailRouterFragment_MembersInjector(
      Provider<AmenityNavigator> amenityNavigatorProvider) {
    this.amenityNavigatorProvider = amenityNavigatorProvider;
  }

  public static MembersInjector<AmenityDetailRouterFragment> create(
      Provider<AmenityNavigator> amenityNavigatorProvider) {
    return new AmenityDetailRouterFragment_MembersInjector(amenityNavigatorProvider);
  }

  @Override
  public void injectMembers(AmenityDetailRouterFragment instance) {
    // The navigator is fetched here rather than in the constructor, so each injection gets the
    // provider's value at that moment.
    injectAmenityNavigator(instance, amenityNavigatorProvider.get());
  }

  public static void injectAmenityNavigator(AmenityDetailRouterFragment instance,
      AmenityNavigator amenityNavigator) {
    // Direct assignment needs the field to be non-private and visible in this package.
    instance.amenityNavigator = amenityNavigator;
  }
}
