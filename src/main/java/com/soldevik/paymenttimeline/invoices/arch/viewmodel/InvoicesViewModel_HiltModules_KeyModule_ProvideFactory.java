/*
 * Dagger Factory that supplies InvoicesViewModel's key-set flag by delegating to
 * KeyModule.provide, and it shares one instance of itself.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel;

import dagger.internal.Factory;

public final class InvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance when create first touches it.
   */
  private static final class InstanceHolder {
    private static final InvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
