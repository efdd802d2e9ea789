/*
 * Supplies UtilitiesMapper instances by pulling a UtilitiesBreakdownMapper from the stored
 * provider on every get call and passing it to the constructor through newInstance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilitiesMapper_Factory implements Factory<UtilitiesMapper> {
  private final Provider<UtilitiesBreakdownMapper> utilitiesBreakdownMapperProvider;

  public UtilitiesMapper_Factory(
      Provider<UtilitiesBreakdownMapper> utilitiesBreakdownMapperProvider) {
    this.utilitiesBreakdownMapperProvider = utilitiesBreakdownMapperProvider;
  }

  @Override
  public UtilitiesMapper get() {
    // If the provider is a UtilitiesBreakdownMapper_Factory, its get builds a new breakdown mapper
    // each time, so every UtilitiesMapper receives its own.
    return newInstance(utilitiesBreakdownMapperProvider.get());
  }

  public static UtilitiesMapper_Factory create(
      Provider<UtilitiesBreakdownMapper> utilitiesBreakdownMapperProvider) {
    return new UtilitiesMapper_Factory(utilitiesBreakdownMapperProvider);
  }

  public static UtilitiesMapper newInstance(UtilitiesBreakdownMapper utilitiesBreakdownMapper) {
    return new UtilitiesMapper(utilitiesBreakdownMapper);
  }
}
