/*
 * Exposes KeyModule's boolean marker through a Dagger Factory, with get() boxing the result of
 * KeyModule.provide().
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel;

import dagger.internal.Factory;

public final class PaymentTimelineDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentTimelineDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentTimelineDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The one instance is built on the first call to create() and returned on every later call.
   */
  private static final class InstanceHolder {
    private static final PaymentTimelineDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTimelineDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
