/*
 * Declares a single hook that injects members into a MoveInFeedbackPromptFragment.
 */
package com.soldevik.inbox.movein.feedback.prompt.ui;

public interface MoveInFeedbackPromptFragment_GeneratedInjector {
  void injectMoveInFeedbackPromptFragment(MoveInFeedbackPromptFragment moveInFeedbackPromptFragment);
}
