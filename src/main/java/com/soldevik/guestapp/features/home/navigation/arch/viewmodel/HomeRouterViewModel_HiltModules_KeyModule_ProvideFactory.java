/*
 * Supplies KeyModule's key set flag as a boxed Boolean through one shared factory that create
 * returns.
 */
package com.soldevik.guestapp.features.home.navigation.arch.viewmodel;

import dagger.internal.Factory;

public final class HomeRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeRouterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads it, and it
   * relies on JVM class initialisation to build it only once.
   */
  private static final class InstanceHolder {
    private static final HomeRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
