/*
 * Builds PriceBreakdownMapper objects, each needing a TermPlansMapper supplied through a provider.
 * The dependency is resolved only inside get(), so building the factory creates no mapper yet.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceBreakdownMapper_Factory implements Factory<PriceBreakdownMapper> {
  private final Provider<TermPlansMapper> termPlansMapperProvider;

  public PriceBreakdownMapper_Factory(Provider<TermPlansMapper> termPlansMapperProvider) {
    this.termPlansMapperProvider = termPlansMapperProvider;
  }

  @Override
  public PriceBreakdownMapper get() {
    // Each call resolves the TermPlansMapper provider again and constructs a new
    // PriceBreakdownMapper with the result.
    return newInstance(termPlansMapperProvider.get());
  }

  public static PriceBreakdownMapper_Factory create(
      Provider<TermPlansMapper> termPlansMapperProvider) {
    return new PriceBreakdownMapper_Factory(termPlansMapperProvider);
  }

  public static PriceBreakdownMapper newInstance(TermPlansMapper termPlansMapper) {
    return new PriceBreakdownMapper(termPlansMapper);
  }
}
