/*
 * Supplies the KeyModule's constant true as a Dagger Factory. create returns one shared instance
 * held in a nested class, which the JVM initializes once, on first access.
 */
package com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel;

import dagger.internal.Factory;

public final class OverallFeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OverallFeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the value stays defined only in KeyModule.
    return OverallFeedbackBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OverallFeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverallFeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
