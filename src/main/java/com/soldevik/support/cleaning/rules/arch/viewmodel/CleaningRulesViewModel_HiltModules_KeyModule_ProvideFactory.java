/*
 * Supplies the Boolean from KeyModule.provide as a Dagger Factory, sharing one stateless instance.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel;

import dagger.internal.Factory;

public final class CleaningRulesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CleaningRulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CleaningRulesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final CleaningRulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleaningRulesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
