/*
 * Supplies TotalsMapper instances built from a GrandTotalMapper and a TotalMapper, each fetched
 * from its provider on every get call. create binds the two providers into a new factory, and
 * newInstance constructs the mapper from objects already in hand.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalsMapper_Factory implements Factory<TotalsMapper> {
  private final Provider<GrandTotalMapper> grandTotalMapperProvider;

  private final Provider<TotalMapper> totalMapperProvider;

  public TotalsMapper_Factory(Provider<GrandTotalMapper> grandTotalMapperProvider,
      Provider<TotalMapper> totalMapperProvider) {
    this.grandTotalMapperProvider = grandTotalMapperProvider;
    this.totalMapperProvider = totalMapperProvider;
  }

  @Override
  public TotalsMapper get() {
    // The grand-total provider is queried before the total provider, matching the constructor's
    // parameter order.
    return newInstance(grandTotalMapperProvider.get(), totalMapperProvider.get());
  }

  public static TotalsMapper_Factory create(Provider<GrandTotalMapper> grandTotalMapperProvider,
      Provider<TotalMapper> totalMapperProvider) {
    return new TotalsMapper_Factory(grandTotalMapperProvider, totalMapperProvider);
  }

  public static TotalsMapper newInstance(GrandTotalMapper grandTotalMapper,
      TotalMapper totalMapper) {
    return new TotalsMapper(grandTotalMapper, totalMapper);
  }
}
