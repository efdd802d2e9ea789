/*
 * Wraps KeyModule.provide as a Dagger Factory, so the marker entry can be supplied through a
 * Boolean provider. The factory holds no state, so create always returns one shared instance kept
 * in a lazily loaded holder class.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel;

import dagger.internal.Factory;

public final class StayGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StayGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StayGuideViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StayGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StayGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
