/*
 * Adapts the KeyModule.provide() of AmenityDetailRouterViewModel to a Factory<Boolean>. The
 * stateless factory is shared through a holder class that loads lazily.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel;

import dagger.internal.Factory;

public final class AmenityDetailRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true to fit the Boolean return type.
    return provide();
  }

  public static AmenityDetailRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmenityDetailRouterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmenityDetailRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmenityDetailRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
