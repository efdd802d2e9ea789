/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry for
 * WalkthroughViewModel can be resolved. The factory has no state, so create returns one shared
 * instance.
 */
package com.soldevik.login.walkthrough.arch.viewmodel;

import dagger.internal.Factory;

public final class WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when create first touches this holder, even if several threads
   * call create concurrently.
   */
  private static final class InstanceHolder {
    private static final WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
