/*
 * Declares the hook through which Hilt injects a FeedbackSubmittedFragment's fields.
 */
package com.soldevik.inbox.movein.feedback.submitted.ui;

public interface FeedbackSubmittedFragment_GeneratedInjector {
  void injectFeedbackSubmittedFragment(FeedbackSubmittedFragment feedbackSubmittedFragment);
}
