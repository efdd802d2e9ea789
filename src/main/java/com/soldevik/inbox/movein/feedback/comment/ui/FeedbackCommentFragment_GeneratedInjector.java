/*
 * Declares the entry point that injects fields into a FeedbackCommentFragment.
 */
package com.soldevik.inbox.movein.feedback.comment.ui;

public interface FeedbackCommentFragment_GeneratedInjector {
  void injectFeedbackCommentFragment(FeedbackCommentFragment feedbackCommentFragment);
}
