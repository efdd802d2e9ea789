/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean. get() and provide() both delegate to
 * KeyModule.provide(), which returns true. create() hands out one shared instance that is built
 * lazily.
 */
package com.soldevik.myplace.arch.viewmodel;

import dagger.internal.Factory;

public final class MyPlaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPlaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPlaceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyPlaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPlaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
