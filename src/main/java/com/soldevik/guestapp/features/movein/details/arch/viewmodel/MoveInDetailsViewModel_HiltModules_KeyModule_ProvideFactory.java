/*
 * Supplies the Boolean for MoveInDetailsViewModel's key-set entry by calling KeyModule.provide,
 * which always returns true. create hands back one shared, lazily built factory instance.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel;

import dagger.internal.Factory;

public final class MoveInDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide returns a primitive boolean, which is boxed to Boolean here.
    return provide();
  }

  public static MoveInDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveInDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MoveInDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveInDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
