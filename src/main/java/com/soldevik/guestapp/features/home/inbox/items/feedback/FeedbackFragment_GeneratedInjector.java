/*
 * Lets a Dagger component inject dependencies into a given FeedbackFragment.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
