/*
 * Lets the component inject RatingFragment's fields through injectRatingFragment.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating;

public interface RatingFragment_GeneratedInjector {
  void injectRatingFragment(RatingFragment ratingFragment);
}
