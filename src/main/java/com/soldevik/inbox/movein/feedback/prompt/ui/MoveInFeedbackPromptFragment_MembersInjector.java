/*
 * Fills a MoveInFeedbackPromptFragment's navigator and analytics tracker fields from two
 * providers. injectMembers pulls one value from each provider and hands it to the matching static
 * setter, which writes straight into the fragment's field. The static setters can also be called
 * on their own with a ready value. The injector holds providers rather than values, so each
 * injectMembers call asks them afresh.
 */
package com.soldevik.inbox.movein.feedback.prompt.ui;

import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator;
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoveInFeedbackPromptFragment_MembersInjector implements MembersInjector<MoveInFeedbackPromptFragment> {
  // Asked once per injectMembers call; whether it returns a shared instance depends on how the
  // navigator was bound.
  private final Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider;

  private final Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider;

  public MoveInFeedbackPromptFragment_MembersInjector(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    this.moveInFeedbackNavigatorProvider = moveInFeedbackNavigatorProvider;
    this.moveInFeedbackAnalyticsTrackerProvider = moveInFeedbackAnalyticsTrackerProvider;
  }

  public static MembersInjector<MoveInFeedbackPromptFragment> create(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    return new MoveInFeedbackPromptFragment_MembersInjector(moveInFeedbackNavigatorProvider, moveInFeedbackAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MoveInFeedbackPromptFragment instance) {
    // Each get call happens here, when a fragment is injected, not when the injector is built.
    injectMoveInFeedbackNavigator(instance, moveInFeedbackNavigatorProvider.get());
    injectMoveInFeedbackAnalyticsTracker(instance, moveInFeedbackAnalyticsTrackerProvider.get());
  }

  public static void injectMoveInFeedbackNavigator(MoveInFeedbackPromptFragment instance,
      MoveInFeedbackNavigator moveInFeedbackNavigator) {
    // This is a plain field write, so the field must be visible from this package and cannot be
    // private.
    instance.moveInFeedbackNavigator = moveInFeedbackNavigator;
  }

  public static void injectMoveInFeedbackAnalyticsTracker(MoveInFeedbackPromptFragment instance,
      MoveInFeedbackAnalyticsTracker moveInFeedbackAnalyticsTracker) {
    instance.moveInFeedbackAnalyticsTracker = moveInFeedbackAnalyticsTracker;
  }
}
