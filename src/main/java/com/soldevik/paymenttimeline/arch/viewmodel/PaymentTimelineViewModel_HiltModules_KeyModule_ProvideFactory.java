/*
 * Supplies the boolean key-set entry from KeyModule as a Factory; get boxes the result of provide,
 * which always returns true.
 */
package com.soldevik.paymenttimeline.arch.viewmodel;

import dagger.internal.Factory;

public final class PaymentTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentTimelineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so every caller then shares one
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final PaymentTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
