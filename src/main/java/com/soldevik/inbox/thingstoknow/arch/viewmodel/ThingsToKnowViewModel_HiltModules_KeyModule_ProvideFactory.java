/*
 * Wraps ThingsToKnowViewModel_HiltModules.KeyModule.provide as a Dagger factory whose get always
 * returns true.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel;

import dagger.internal.Factory;

public final class ThingsToKnowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance instead of creating a new one each time, since the factory holds
   * no state.
   */
  public static ThingsToKnowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThingsToKnowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ThingsToKnowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThingsToKnowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
