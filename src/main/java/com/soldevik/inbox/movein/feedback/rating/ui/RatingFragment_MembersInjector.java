/*
 * Fills a RatingFragment's navigator field from a provider. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which writes the field directly. The
 * setter can also be used on its own with a ready navigator.
 */
package com.soldevik.inbox.movein.feedback.rating.ui;

import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider;

  public RatingFragment_MembersInjector(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    this.moveInFeedbackNavigatorProvider = moveInFeedbackNavigatorProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    return new RatingFragment_MembersInjector(moveInFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    injectMoveInFeedbackNavigator(instance, moveInFeedbackNavigatorProvider.get());
  }

  public static void injectMoveInFeedbackNavigator(RatingFragment instance,
      MoveInFeedbackNavigator moveInFeedbackNavigator) {
    // This is a plain field write, so the field must be visible from this package.
    instance.moveInFeedbackNavigator = moveInFeedbackNavigator;
  }
}
