/*
 * Turns KeyModule's constant true into a Dagger Factory. get() and static provide() both call
 * KeyModule.provide(), and create() returns a single shared instance because the factory has no
 * fields.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel;

import dagger.internal.Factory;

public final class SessionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create() first loads it, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final SessionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
