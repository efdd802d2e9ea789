/*
 * Declares a single hook that injects members into a RatingFragment.
 */
package com.soldevik.inbox.movein.feedback.rating.ui;

public interface RatingFragment_GeneratedInjector {
  void injectRatingFragment(RatingFragment ratingFragment);
}
