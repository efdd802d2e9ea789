/*
 * Sets the overallFeedbackNavigator field of a CategoriesRatingFragment from a Dagger provider.
 * injectMembers resolves the provider on each call and passes the result to the static setter,
 * which can also be used alone with a ready navigator.
 */
package com.soldevik.inbox.overallfeedback.categories.ui;

import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesRatingFragment_MembersInjector implements MembersInjector<CategoriesRatingFragment> {
  private final Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider;

  public CategoriesRatingFragment_MembersInjector(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    this.overallFeedbackNavigatorProvider = overallFeedbackNavigatorProvider;
  }

  public static MembersInjector<CategoriesRatingFragment> create(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    return new CategoriesRatingFragment_MembersInjector(overallFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(CategoriesRatingFragment instance) {
    // Asks the provider again on every call, so a second injection replaces the field.
    injectOverallFeedbackNavigator(instance, overallFeedbackNavigatorProvider.get());
  }

  public static void injectOverallFeedbackNavigator(CategoriesRatingFragment instance,
      OverallFeedbackNavigator overallFeedbackNavigator) {
    // Writes the field directly, so it must stay reachable from this package.
    instance.overallFeedbackNavigator = overallFeedbackNavigator;
  }
}
