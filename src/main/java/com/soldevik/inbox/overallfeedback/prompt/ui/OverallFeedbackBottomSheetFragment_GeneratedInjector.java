/*
 * Declares the component hook that fills an OverallFeedbackBottomSheetFragment's injected fields.
 */
package com.soldevik.inbox.overallfeedback.prompt.ui;

public interface OverallFeedbackBottomSheetFragment_GeneratedInjector {
  void injectOverallFeedbackBottomSheetFragment(
      OverallFeedbackBottomSheetFragment overallFeedbackBottomSheetFragment);
}
