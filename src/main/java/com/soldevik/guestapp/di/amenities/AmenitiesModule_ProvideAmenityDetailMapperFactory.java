/*
 * Provides an AmenityDetailMapper from the AmenitiesModule singleton with no dependencies. Because
 * the factory has no state, one shared instance is reused for every create call.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.models.AmenityDetailMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory class that creates an instance of [AmenityDetailMapper] using Dagger. */
public final class AmenitiesModule_ProvideAmenityDetailMapperFactory implements Factory<AmenityDetailMapper> {
  @Override
  public AmenityDetailMapper get() {
    return provideAmenityDetailMapper();
  }

  public static AmenitiesModule_ProvideAmenityDetailMapperFactory create() {
    // Returns the shared factory, which the holder class builds once when it is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static AmenityDetailMapper provideAmenityDetailMapper() {
    // Each call asks the module for a mapper and rejects a null result.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityDetailMapper());
  }

  private static final class InstanceHolder {
    private static final AmenitiesModule_ProvideAmenityDetailMapperFactory INSTANCE = new AmenitiesModule_ProvideAmenityDetailMapperFactory();
  }
}
