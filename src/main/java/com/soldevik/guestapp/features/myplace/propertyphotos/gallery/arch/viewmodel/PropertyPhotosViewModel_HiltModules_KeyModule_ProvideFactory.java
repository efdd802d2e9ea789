/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, using one shared instance because the
 * factory holds no state.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel;

import dagger.internal.Factory;

public final class PropertyPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PropertyPhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the single INSTANCE is built lazily. The
    // JVM's class initialization guards it across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PropertyPhotosViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PropertyPhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyPhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
