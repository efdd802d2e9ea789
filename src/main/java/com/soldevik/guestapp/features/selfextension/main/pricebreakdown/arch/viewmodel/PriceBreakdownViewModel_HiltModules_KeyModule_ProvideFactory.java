/*
 * Supplies KeyModule's Boolean map entry by delegating to KeyModule.provide(). Because the factory
 * has no dependencies, create() returns one shared instance.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel;

import dagger.internal.Factory;

public final class PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceBreakdownViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when the holder class first initializes, which is on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceBreakdownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
