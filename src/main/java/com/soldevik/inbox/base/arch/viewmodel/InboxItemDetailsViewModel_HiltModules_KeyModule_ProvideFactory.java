/*
 * Supplies the boolean key-set entry for InboxItemDetailsViewModel by delegating to
 * KeyModule.provide(), which returns true. create() always returns one shared instance held in
 * InstanceHolder, which the JVM initializes on first access, so that instance is made once and
 * only when first needed.
 */
package com.soldevik.inbox.base.arch.viewmodel;

import dagger.internal.Factory;

public final class InboxItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxItemDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InboxItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxItemDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
