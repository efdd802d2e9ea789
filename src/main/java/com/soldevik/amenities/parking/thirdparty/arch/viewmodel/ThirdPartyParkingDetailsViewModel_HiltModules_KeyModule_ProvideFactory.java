/*
 * Serves the Boolean from KeyModule.provide() as a Factory; create() hands out one shared instance
 * instead of building new ones.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel;

import dagger.internal.Factory;

public final class ThirdPartyParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThirdPartyParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThirdPartyParkingDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, once, on first use from create(); the
   * factory holds no state, so every caller shares it.
   */
  private static final class InstanceHolder {
    private static final ThirdPartyParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThirdPartyParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
