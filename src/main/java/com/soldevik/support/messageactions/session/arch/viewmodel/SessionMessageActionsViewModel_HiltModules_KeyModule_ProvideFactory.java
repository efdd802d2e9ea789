/*
 * Exposes KeyModule's true marker to Dagger as a Factory<Boolean>, with get and the static provide
 * both delegating to that module method.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel;

import dagger.internal.Factory;

public final class SessionMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionMessageActionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single shared instance until create first runs, and class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final SessionMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionMessageActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
