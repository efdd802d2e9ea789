/*
 * Exposes KeyModule's true marker to Dagger as a Factory<Boolean>, with get and provide both
 * delegating to it.
 */
package com.soldevik.support.session.arch.viewmodel;

import dagger.internal.Factory;

public final class SupportSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportSessionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance lazily on the first create call, and only once.
   */
  private static final class InstanceHolder {
    private static final SupportSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
