/*
 * Exposes KeyModule's value as a Dagger Factory by delegating to KeyModule.provide, which always
 * returns true. The factory holds no state, so create returns one shared instance.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel;

import dagger.internal.Factory;

public final class AmenitiesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmenitiesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmenitiesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first reads it, relying on the JVM's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final AmenitiesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmenitiesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
