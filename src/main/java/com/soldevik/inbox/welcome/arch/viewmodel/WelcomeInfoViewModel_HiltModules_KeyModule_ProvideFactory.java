/*
 * Exposes KeyModule.provide, which always returns true, as a Factory of Boolean. create returns
 * one shared instance, since the factory holds no state.
 */
package com.soldevik.inbox.welcome.arch.viewmodel;

import dagger.internal.Factory;

public final class WelcomeInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create first touches it. JVM class
   * initialization then guarantees it is constructed once, even across threads.
   */
  private static final class InstanceHolder {
    private static final WelcomeInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
