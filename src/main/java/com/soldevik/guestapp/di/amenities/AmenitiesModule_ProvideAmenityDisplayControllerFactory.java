/*
 * Provides an AmenityDisplayController with no inputs by calling the static AmenitiesModule
 * instance. The factory has no fields, so create hands out a single lazily built factory instance.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.classification.AmenityDisplayController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory class that creates an instance of [AmenityDisplayController] using Dagger. */
public final class AmenitiesModule_ProvideAmenityDisplayControllerFactory implements Factory<AmenityDisplayController> {
  @Override
  public AmenityDisplayController get() {
    return provideAmenityDisplayController();
  }

  public static AmenitiesModule_ProvideAmenityDisplayControllerFactory create() {
    // The holder class is initialised on first use, so the shared factory is created once and only
    // when needed.
    return InstanceHolder.INSTANCE;
  }

  public static AmenityDisplayController provideAmenityDisplayController() {
    // Delegates every call to the module and throws if it returns null.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityDisplayController());
  }

  private static final class InstanceHolder {
    private static final AmenitiesModule_ProvideAmenityDisplayControllerFactory INSTANCE = new AmenitiesModule_ProvideAmenityDisplayControllerFactory();
  }
}
