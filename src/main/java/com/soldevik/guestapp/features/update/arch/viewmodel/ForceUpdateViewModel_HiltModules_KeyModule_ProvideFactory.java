/*
 * Wraps KeyModule.provide() as a Dagger Boolean factory. create() always returns the single
 * INSTANCE, which the JVM builds when InstanceHolder is first touched.
 */
package com.soldevik.guestapp.features.update.arch.viewmodel;

import dagger.internal.Factory;

public final class ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide(), which is always true.
    return provide();
  }

  public static ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForceUpdateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
