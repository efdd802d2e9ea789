/*
 * Creates AmenityItemMapper objects for Dagger from a single AmenityDisplayController provider.
 * get asks the provider for a controller and passes it to newInstance, which calls the mapper's
 * constructor. create wraps a provider in a new factory.
 */
package com.soldevik.guestapp.features.amenities.list.ui.items;

import com.soldevik.amenities.classification.AmenityDisplayController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmenityItemMapper_Factory implements Factory<AmenityItemMapper> {
  private final Provider<AmenityDisplayController> amenityDisplayControllerProvider;

  public AmenityItemMapper_Factory(Provider<AmenityDisplayController> amenityDisplayControllerProvider) {
    this.amenityDisplayControllerProvider = amenityDisplayControllerProvider;
  }

  @Override
  public AmenityItemMapper get() {
    // Each call constructs a new mapper, even when the provider returns the same controller every
    // time.
    return newInstance(amenityDisplayControllerProvider.get());
  }

  public static AmenityItemMapper_Factory create(
      Provider<AmenityDisplayController> amenityDisplayControllerProvider) {
    return new AmenityItemMapper_Factory(amenityDisplayControllerProvider);
  }

  public static AmenityItemMapper newInstance(
      AmenityDisplayController amenityDisplayController) {
    return new AmenityItemMapper(amenityDisplayController);
  }
}
