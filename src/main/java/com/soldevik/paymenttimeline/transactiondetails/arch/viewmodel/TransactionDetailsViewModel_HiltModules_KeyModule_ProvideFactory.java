/*
 * Dagger Factory that yields TransactionDetailsViewModel's key-set flag by delegating to
 * KeyModule.provide, which returns true. create always returns one shared instance.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel;

import dagger.internal.Factory;

public final class TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean for the Factory type.
    return provide();
  }

  public static TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder class only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
