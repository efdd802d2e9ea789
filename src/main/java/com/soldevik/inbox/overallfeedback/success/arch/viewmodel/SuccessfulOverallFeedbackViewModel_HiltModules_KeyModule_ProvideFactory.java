/*
 * Exposes KeyModule's constant true as a Dagger Factory. create returns a single instance from a
 * nested holder class, which the JVM initializes once, on first use.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel;

import dagger.internal.Factory;

public final class SuccessfulOverallFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessfulOverallFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the constant stays defined only in KeyModule.
    return SuccessfulOverallFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SuccessfulOverallFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessfulOverallFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
