/*
 * Supplies the Boolean key-set marker by delegating to KeyModule.provide, and shares one stateless
 * factory instance through a holder class.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel;

import dagger.internal.Factory;

public final class SelfExtensionPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfExtensionPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfExtensionPaymentMethodsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create first reads INSTANCE, so a single instance is made on
   * demand without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SelfExtensionPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfExtensionPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
