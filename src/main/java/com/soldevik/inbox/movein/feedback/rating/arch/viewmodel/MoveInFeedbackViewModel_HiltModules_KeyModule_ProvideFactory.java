/*
 * Supplies the constant true that KeyModule contributes for MoveInFeedbackViewModel, through one
 * shared factory instance. create returns that instance from a nested holder class. The holder's
 * static field is built on first access under the JVM's class-initialization rules, so every
 * caller shares it.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MoveInFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoveInFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveInFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MoveInFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveInFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
