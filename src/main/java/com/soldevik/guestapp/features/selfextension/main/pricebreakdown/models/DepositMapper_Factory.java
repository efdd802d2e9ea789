/*
 * Builds DepositMapper objects, each of which needs a DepositReturnTimeMapper. The factory keeps a
 * provider for that dependency instead of a shared instance, so create() makes a new factory each
 * time it is called.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositMapper_Factory implements Factory<DepositMapper> {
  private final Provider<DepositReturnTimeMapper> depositReturnTimeMapperProvider;

  public DepositMapper_Factory(Provider<DepositReturnTimeMapper> depositReturnTimeMapperProvider) {
    this.depositReturnTimeMapperProvider = depositReturnTimeMapperProvider;
  }

  @Override
  public DepositMapper get() {
    // The return-time mapper is requested from its provider on every call, and the result is
    // passed straight into the DepositMapper constructor.
    return newInstance(depositReturnTimeMapperProvider.get());
  }

  public static DepositMapper_Factory create(
      Provider<DepositReturnTimeMapper> depositReturnTimeMapperProvider) {
    return new DepositMapper_Factory(depositReturnTimeMapperProvider);
  }

  public static DepositMapper newInstance(DepositReturnTimeMapper depositReturnTimeMapper) {
    return new DepositMapper(depositReturnTimeMapper);
  }
}
