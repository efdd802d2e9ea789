/*
 * Supplies the constant true that KeyModule contributes for FeedbackSubmittedViewModel. create
 * always returns the one instance held in a nested class. The JVM initializes that class on first
 * access, so the factory is created lazily and shared by every caller.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedbackSubmittedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackSubmittedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedbackSubmittedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FeedbackSubmittedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackSubmittedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
