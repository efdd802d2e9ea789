/*
 * Wraps KeyModule.provide as a Dagger factory, so each get returns the same constant true.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel;

import dagger.internal.Factory;

public final class SecurityDepositInstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityDepositInstructionsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityDepositInstructionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom: the JVM creates INSTANCE once, when this class is first loaded by create,
   * and no explicit locking is needed.
   */
  private static final class InstanceHolder {
    private static final SecurityDepositInstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityDepositInstructionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
