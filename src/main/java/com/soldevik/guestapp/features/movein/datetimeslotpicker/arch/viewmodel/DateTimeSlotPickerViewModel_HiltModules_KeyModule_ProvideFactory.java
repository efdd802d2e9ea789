/*
 * Exposes the KeyModule boolean as a Dagger Factory<Boolean>, using one shared lazily created
 * instance.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel;

import dagger.internal.Factory;

public final class DateTimeSlotPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DateTimeSlotPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide, which returns true, so every get() yields Boolean.TRUE.
    return DateTimeSlotPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates the single factory instance the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final DateTimeSlotPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateTimeSlotPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
