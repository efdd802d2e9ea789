/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean and shares one stateless instance.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel;

import dagger.internal.Factory;

public final class PropertyDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PropertyDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created the first time create runs, when the JVM initializes InstanceHolder.
    // Class initialization makes this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PropertyDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PropertyDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
