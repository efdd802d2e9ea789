/*
 * Supplies KeyModule's constant value as a Dagger Factory of Boolean. create always returns the
 * one instance kept in the holder class, which is initialized the first time it is accessed. get
 * and provide both delegate to KeyModule.provide, which returns true.
 */
package com.soldevik.promotion.force.arch.viewmodel;

import dagger.internal.Factory;

public final class ForcePromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForcePromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForcePromotionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ForcePromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForcePromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
