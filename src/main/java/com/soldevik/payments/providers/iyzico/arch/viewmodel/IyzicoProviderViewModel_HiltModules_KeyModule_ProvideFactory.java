/*
 * Exposes the Iyzico key-set marker to Dagger as a boxed Boolean. It delegates to
 * KeyModule.provide through one shared, stateless instance.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel;

import dagger.internal.Factory;

public final class IyzicoProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into the Boolean that Factory requires.
    return provide();
  }

  public static IyzicoProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IyzicoProviderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IyzicoProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IyzicoProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
