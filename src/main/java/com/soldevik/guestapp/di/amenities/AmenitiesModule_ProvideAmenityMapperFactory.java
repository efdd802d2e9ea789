/*
 * Provides an AmenityMapper with no dependencies from the static AmenitiesModule instance. The
 * factory itself is stateless and shared through a lazily created holder.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.models.AmenityMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory class that creates an instance of [AmenityMapper] using Dagger. */
public final class AmenitiesModule_ProvideAmenityMapperFactory implements Factory<AmenityMapper> {
  @Override
  public AmenityMapper get() {
    return provideAmenityMapper();
  }

  public static AmenitiesModule_ProvideAmenityMapperFactory create() {
    // Always returns the same factory object, built by the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AmenityMapper provideAmenityMapper() {
    // Calls the module on each request and rejects a null mapper.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityMapper());
  }

  private static final class InstanceHolder {
    private static final AmenitiesModule_ProvideAmenityMapperFactory INSTANCE = new AmenitiesModule_ProvideAmenityMapperFactory();
  }
}
