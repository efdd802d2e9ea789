/*
 * Exposes KeyModule's key-set entry as a Dagger Factory of Boolean, using one shared, lazily
 * created factory instance.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel;

import dagger.internal.Factory;

public final class UtilitiesTooltipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean, so the result is always true.
    return provide();
  }

  public static UtilitiesTooltipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, so this value cannot drift from the module's value.
   */
  public static boolean provide() {
    return UtilitiesTooltipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UtilitiesTooltipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UtilitiesTooltipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
