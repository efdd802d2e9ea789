/*
 * Declares one callback that fills the injected fields of a SuccessfulOverallFeedbackFragment.
 */
package com.soldevik.inbox.overallfeedback.success.ui;

public interface SuccessfulOverallFeedbackFragment_GeneratedInjector {
  void injectSuccessfulOverallFeedbackFragment(
      SuccessfulOverallFeedbackFragment successfulOverallFeedbackFragment);
}
