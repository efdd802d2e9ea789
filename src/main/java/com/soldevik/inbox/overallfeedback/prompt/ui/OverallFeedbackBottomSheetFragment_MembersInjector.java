/*
 * Fills an OverallFeedbackBottomSheetFragment's navigator and analytics tracker fields.
 * injectMembers asks each provider for a value on every call and passes it to the matching static
 * setter, navigator first and then tracker. The two writes are independent, so their order only
 * matters if a provider's get has side effects. create wraps the providers, and the static setters
 * can be called directly when the values are already available.
 */
package com.soldevik.inbox.overallfeedback.prompt.ui;

import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverallFeedbackBottomSheetFragment_MembersInjector implements MembersInjector<OverallFeedbackBottomSheetFragment> {
  private final Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider;

  private final Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider;

  public OverallFeedbackBottomSheetFragment_MembersInjector(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    this.overallFeedbackNavigatorProvider = overallFeedbackNavigatorProvider;
    this.overallFeedbackAnalyticsTrackerProvider = overallFeedbackAnalyticsTrackerProvider;
  }

  public static MembersInjector<OverallFeedbackBottomSheetFragment> create(
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    return new OverallFeedbackBottomSheetFragment_MembersInjector(overallFeedbackNavigatorProvider, overallFeedbackAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(OverallFeedbackBottomSheetFragment instance) {
    injectOverallFeedbackNavigator(instance, overallFeedbackNavigatorProvider.get());
    // If the navigator provider throws, this line is not reached and the tracker field keeps its
    // earlier value.
    injectOverallFeedbackAnalyticsTracker(instance, overallFeedbackAnalyticsTrackerProvider.get());
  }

  public static void injectOverallFeedbackNavigator(
      OverallFeedbackBottomSheetFragment instance,
      OverallFeedbackNavigator overallFeedbackNavigator) {
    // Direct field writes need the fields to be visible from this package; a null argument is
    // stored unchanged.
    instance.overallFeedbackNavigator = overallFeedbackNavigator;
  }

  public static void injectOverallFeedbackAnalyticsTracker(
      OverallFeedbackBottomSheetFragment instance,
      OverallFeedbackAnalyticsTracker overallFeedbackAnalyticsTracker) {
    instance.overallFeedbackAnalyticsTracker = overallFeedbackAnalyticsTracker;
  }
}
