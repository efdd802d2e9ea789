/*
 * Supplies KeyModule's constant true as a Boolean. create() always returns the same shared
 * instance.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel;

import dagger.internal.Factory;

public final class MoveInHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoveInHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveInHelpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first reads it; JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final MoveInHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveInHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
