/*
 * Supplies TotalMapper instances by fetching a TotalBreakdownMapper from the stored provider on
 * each get call and passing it to the constructor through newInstance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMapper_Factory implements Factory<TotalMapper> {
  private final Provider<TotalBreakdownMapper> totalBreakdownMapperProvider;

  public TotalMapper_Factory(Provider<TotalBreakdownMapper> totalBreakdownMapperProvider) {
    this.totalBreakdownMapperProvider = totalBreakdownMapperProvider;
  }

  @Override
  public TotalMapper get() {
    return newInstance(totalBreakdownMapperProvider.get());
  }

  public static TotalMapper_Factory create(
      Provider<TotalBreakdownMapper> totalBreakdownMapperProvider) {
    // Each call returns a separate factory bound to the given provider; no factory instance is
    // shared between callers.
    return new TotalMapper_Factory(totalBreakdownMapperProvider);
  }

  public static TotalMapper newInstance(TotalBreakdownMapper totalBreakdownMapper) {
    return new TotalMapper(totalBreakdownMapper);
  }
}
