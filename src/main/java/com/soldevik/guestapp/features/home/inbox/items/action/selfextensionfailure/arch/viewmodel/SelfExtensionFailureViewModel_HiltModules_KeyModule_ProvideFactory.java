/*
 * Supplies the constant true that KeyModule contributes for SelfExtensionFailureViewModel. create
 * returns one shared instance held in a nested class, and the JVM builds it only on first access.
 * get boxes the result of the static provide, which forwards to KeyModule.provide.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel;

import dagger.internal.Factory;

public final class SelfExtensionFailureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfExtensionFailureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfExtensionFailureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelfExtensionFailureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfExtensionFailureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
