/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean, so the key-set entry for
 * WarmupReservationViewModel can be resolved. The factory has no state, so create always returns
 * the same instance.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel;

import dagger.internal.Factory;

public final class WarmupReservationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WarmupReservationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WarmupReservationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating INSTANCE until create first runs. The JVM's class
     * initialisation makes this happen exactly once.
     */
    private static final WarmupReservationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarmupReservationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
