/*
 * Exposes KeyModule.provide() as a Dagger Factory, so get() always returns true. create() shares
 * one lazily built instance of the factory.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel;

import dagger.internal.Factory;

public final class ConfirmCleaningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing true goes through Boolean.valueOf, which returns Boolean.TRUE, so no object is
    // allocated per call.
    return provide();
  }

  public static ConfirmCleaningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmCleaningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, when create() first touches it, so concurrent first
   * calls still get the same instance.
   */
  private static final class InstanceHolder {
    private static final ConfirmCleaningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmCleaningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
