/*
 * Supplies KeyModule's constant true marker to Dagger as a Factory of Boolean, through one shared
 * stateless instance.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean from provide, which is always true.
    return provide();
  }

  public static ParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder creates the single instance on first use, and every call to create returns
    // that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
