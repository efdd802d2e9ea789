/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and the value it gives is always true.
 * create returns one shared instance held in a nested class, which is built on first use.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel;

import dagger.internal.Factory;

public final class FeedbackCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedbackCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FeedbackCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
