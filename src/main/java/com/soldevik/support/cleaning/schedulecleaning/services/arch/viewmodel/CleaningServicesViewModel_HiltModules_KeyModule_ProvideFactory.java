/*
 * Wraps KeyModule's constant true in a Dagger Factory. get() and the static provide() both defer
 * to KeyModule.provide(), and create() returns one shared stateless instance.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel;

import dagger.internal.Factory;

public final class CleaningServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CleaningServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CleaningServicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the single instance lazily on first create() call, with one-time
   * setup guaranteed by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final CleaningServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleaningServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
