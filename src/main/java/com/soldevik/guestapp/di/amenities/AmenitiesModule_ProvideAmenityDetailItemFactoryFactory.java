/*
 * Creates an AmenityDetailItemFactory through the AmenitiesModule singleton. The only state is the
 * PriceFormatter provider, which is read on each get. Because the module is reached through its
 * static INSTANCE, this factory holds no module reference, unlike the application module
 * factories.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemFactory;
import com.soldevik.priceformatter.PriceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory class that creates an instance of [AmenityDetailItemFactory] using Dagger. */
public final class AmenitiesModule_ProvideAmenityDetailItemFactoryFactory implements Factory<AmenityDetailItemFactory> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public AmenitiesModule_ProvideAmenityDetailItemFactoryFactory(
      Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public AmenityDetailItemFactory get() {
    // Each call resolves a PriceFormatter and builds a new item factory through the module, with
    // no memoization here.
    return provideAmenityDetailItemFactory(priceFormatterProvider.get());
  }

  public static AmenitiesModule_ProvideAmenityDetailItemFactoryFactory create(
      Provider<PriceFormatter> priceFormatterProvider) {
    return new AmenitiesModule_ProvideAmenityDetailItemFactoryFactory(priceFormatterProvider);
  }

  public static AmenityDetailItemFactory provideAmenityDetailItemFactory(
      PriceFormatter priceFormatter) {
    // The module is used through its static INSTANCE, and a null result throws instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideAmenityDetailItemFactory(priceFormatter));
  }
}
