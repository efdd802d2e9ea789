/*
 * Exposes KeyModule's boolean marker to Dagger as a Factory, with both get() and provide()
 * delegating to KeyModule.provide().
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel;

import dagger.internal.Factory;

public final class BankTransferLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankTransferLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankTransferLandingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single shared factory until create() first touches it. Class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final BankTransferLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTransferLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
