/*
 * Lets Dagger obtain KeyModule's true marker as a Factory<Boolean>. get and the static provide
 * both delegate to KeyModule.provide, so the value is always true, and create returns one lazily
 * built shared instance.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel;

import dagger.internal.Factory;

public final class BankTransferDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into the Boolean that Factory requires.
    return provide();
  }

  public static BankTransferDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankTransferDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankTransferDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTransferDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
