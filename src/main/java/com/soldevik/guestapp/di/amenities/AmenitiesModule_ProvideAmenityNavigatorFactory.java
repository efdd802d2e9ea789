/*
 * Supplies an AmenityNavigator with no inputs by asking the AmenitiesModule singleton on every
 * get. The stateless factory is shared through a holder class.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.AmenityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory class that creates an instance of [AmenityNavigator] using Dagger. */
public final class AmenitiesModule_ProvideAmenityNavigatorFactory implements Factory<AmenityNavigator> {
  @Override
  public AmenityNavigator get() {
    return provideAmenityNavigator();
  }

  public static AmenitiesModule_ProvideAmenityNavigatorFactory create() {
    // Hands back one shared factory, which is created lazily when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static AmenityNavigator provideAmenityNavigator() {
    // Each call delegates to the module, and a null navigator is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityNavigator());
  }

  private static final class InstanceHolder {
    private static final AmenitiesModule_ProvideAmenityNavigatorFactory INSTANCE = new AmenitiesModule_ProvideAmenityNavigatorFactory();
  }
}
