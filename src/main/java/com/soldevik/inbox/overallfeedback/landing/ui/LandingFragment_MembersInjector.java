/*
 * Fills a LandingFragment's navigator field from a provider. injectMembers asks the provider for a
 * value on each call and hands it to the static setter. Other code can also call that setter
 * directly when it already holds a navigator.
 */
package com.soldevik.inbox.overallfeedback.landing.ui;

import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider;

  public LandingFragment_MembersInjector(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    this.overallFeedbackNavigatorProvider = overallFeedbackNavigatorProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    return new LandingFragment_MembersInjector(overallFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    injectOverallFeedbackNavigator(instance, overallFeedbackNavigatorProvider.get());
  }

  public static void injectOverallFeedbackNavigator(LandingFragment instance,
      OverallFeedbackNavigator overallFeedbackNavigator) {
    // Writes the field directly, so the field must be visible from this package; a null argument
    // is stored as is.
    instance.overallFeedbackNavigator = overallFeedbackNavigator;
  }
}
