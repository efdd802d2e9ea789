/*
 * Supplies the Boolean key-set marker from KeyModule.provide. The factory object is shared through
 * a lazily initialized holder, so repeated create calls return the same instance.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel;

import dagger.internal.Factory;

public final class MainSelfExtensionPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainSelfExtensionPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true, so get always yields Boolean.TRUE
   * after autoboxing.
   */
  public static boolean provide() {
    return MainSelfExtensionPromptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MainSelfExtensionPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainSelfExtensionPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
