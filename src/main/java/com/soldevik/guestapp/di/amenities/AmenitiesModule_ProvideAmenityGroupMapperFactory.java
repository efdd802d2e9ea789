/*
 * Builds an AmenityGroupMapper from an AmenityMapper through the AmenitiesModule singleton. Each
 * get resolves the mapper from its provider and passes it on, so the group mapper's input comes
 * from wherever the AmenityMapper binding points.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.models.AmenityGroupMapper;
import com.soldevik.amenities.models.AmenityMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory class that creates an instance of [AmenityGroupMapper] using Dagger. */
public final class AmenitiesModule_ProvideAmenityGroupMapperFactory implements Factory<AmenityGroupMapper> {
  /**
   * The only dependency; it is read on each get call and never stored as a resolved value.
   */
  private final Provider<AmenityMapper> amenityMapperProvider;

  public AmenitiesModule_ProvideAmenityGroupMapperFactory(
      Provider<AmenityMapper> amenityMapperProvider) {
    this.amenityMapperProvider = amenityMapperProvider;
  }

  @Override
  public AmenityGroupMapper get() {
    // Resolves the element mapper first, and then the module wraps it in a group mapper.
    return provideAmenityGroupMapper(amenityMapperProvider.get());
  }

  public static AmenitiesModule_ProvideAmenityGroupMapperFactory create(
      Provider<AmenityMapper> amenityMapperProvider) {
    return new AmenitiesModule_ProvideAmenityGroupMapperFactory(amenityMapperProvider);
  }

  public static AmenityGroupMapper provideAmenityGroupMapper(AmenityMapper amenityMapper) {
    // The module is reached statically, and a null group mapper fails here with an exception.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityGroupMapper(amenityMapper));
  }
}
