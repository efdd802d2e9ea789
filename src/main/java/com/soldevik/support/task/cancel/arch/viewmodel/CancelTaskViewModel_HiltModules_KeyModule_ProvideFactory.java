/*
 * Dagger factory for KeyModule's boolean entry. get() and provide() both delegate to
 * KeyModule.provide(), so they always return true. create() returns one shared instance, built on
 * first use by the holder class's static initializer.
 */
package com.soldevik.support.task.cancel.arch.viewmodel;

import dagger.internal.Factory;

public final class CancelTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancelTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancelTaskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CancelTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
