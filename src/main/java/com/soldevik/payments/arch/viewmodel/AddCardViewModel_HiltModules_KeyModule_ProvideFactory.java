/*
 * Exposes the key-set flag from KeyModule.provide() as a Dagger Factory of Boolean and hands out
 * one shared factory.
 */
package com.soldevik.payments.arch.viewmodel;

import dagger.internal.Factory;

public final class AddCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is initialized on the first create() call and only once, so the single
   * instance is built lazily and reused.
   */
  private static final class InstanceHolder {
    private static final AddCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
