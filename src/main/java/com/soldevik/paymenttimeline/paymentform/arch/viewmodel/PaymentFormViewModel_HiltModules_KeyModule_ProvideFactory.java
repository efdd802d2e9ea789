/*
 * Dagger Factory that returns PaymentFormViewModel's key-set flag by delegating to
 * KeyModule.provide, and it shares one instance of itself.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel;

import dagger.internal.Factory;

public final class PaymentFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide into a Boolean.
    return provide();
  }

  public static PaymentFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the single instance the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final PaymentFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
