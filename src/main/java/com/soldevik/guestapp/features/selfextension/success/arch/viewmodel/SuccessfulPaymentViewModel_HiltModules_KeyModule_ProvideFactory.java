/*
 * Dagger factory for KeyModule's boolean key-set entry. Both get and the static provide forward to
 * KeyModule.provide, so the factory always yields true, and create returns one shared instance
 * because the factory holds no state.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessfulPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessfulPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuccessfulPaymentViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building INSTANCE until create first touches it, and the JVM
  // initializes the class once.
  private static final class InstanceHolder {
    private static final SuccessfulPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessfulPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
