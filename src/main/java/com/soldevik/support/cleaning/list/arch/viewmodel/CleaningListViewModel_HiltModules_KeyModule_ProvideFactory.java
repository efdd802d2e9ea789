/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. create hands back one shared
 * instance, and get boxes the result of the static provide, which delegates to KeyModule.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel;

import dagger.internal.Factory;

public final class CleaningListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CleaningListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CleaningListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates the single instance only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final CleaningListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CleaningListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
