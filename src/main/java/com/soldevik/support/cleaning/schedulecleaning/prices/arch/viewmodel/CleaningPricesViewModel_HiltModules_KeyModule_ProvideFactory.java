/*
 * Exposes KeyModule's constant true as a Dagger Factory. get() and the static provide() both
 * forward to KeyModule.provide(), and create() hands out one shared instance, since the factory
 * holds no state.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel;

import dagger.internal.Factory;

public final class CleaningPricesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CleaningPricesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CleaningPricesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first touches it, and JVM
   * class initialization makes that setup happen once.
   */
  private static final class InstanceHolder {
    private static final CleaningPricesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleaningPricesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
