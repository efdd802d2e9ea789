/*
 * Supplies KeyModule's constant true as a Boolean through Dagger's Factory interface. create
 * always returns one shared instance kept in a nested holder class, which is initialised on first
 * use. get and provide both defer to KeyModule.provide.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel;

import dagger.internal.Factory;

public final class WifiAmenityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WifiAmenityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WifiAmenityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WifiAmenityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiAmenityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
