/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so that the class key of
 * AmenityDetailViewModel can enter Hilt's key set. One stateless instance is created lazily by the
 * holder class.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel;

import dagger.internal.Factory;

public final class AmenityDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to fit the Factory<Boolean> contract.
    return provide();
  }

  public static AmenityDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmenityDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmenityDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmenityDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
