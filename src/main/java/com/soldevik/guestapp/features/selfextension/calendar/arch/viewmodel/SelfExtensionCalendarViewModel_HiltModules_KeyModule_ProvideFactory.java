/*
 * Exposes KeyModule.provide as a Dagger factory, so both get and the static provide return the
 * module's constant true.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel;

import dagger.internal.Factory;

public final class SelfExtensionCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfExtensionCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfExtensionCalendarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so one shared factory
   * exists per class loader.
   */
  private static final class InstanceHolder {
    private static final SelfExtensionCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfExtensionCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
