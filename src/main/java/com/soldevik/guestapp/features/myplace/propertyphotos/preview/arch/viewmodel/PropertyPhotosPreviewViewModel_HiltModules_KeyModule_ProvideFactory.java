/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean, backed by one shared instance because
 * get carries no state.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel;

import dagger.internal.Factory;

public final class PropertyPhotosPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PropertyPhotosPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays building INSTANCE until create first runs. JVM class initialization
    // makes that single construction thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PropertyPhotosPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PropertyPhotosPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyPhotosPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
