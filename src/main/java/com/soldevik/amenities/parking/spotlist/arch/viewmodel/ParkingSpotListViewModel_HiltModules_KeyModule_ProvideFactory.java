/*
 * Serves the Boolean from KeyModule.provide() as a Factory, through one shared instance that
 * create() returns.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel;

import dagger.internal.Factory;

public final class ParkingSpotListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingSpotListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingSpotListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder, and every later
   * create() returns that same stateless object.
   */
  private static final class InstanceHolder {
    private static final ParkingSpotListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingSpotListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
