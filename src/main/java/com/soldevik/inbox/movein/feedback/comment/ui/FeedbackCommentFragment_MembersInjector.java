/*
 * Sets the moveInFeedbackNavigator field of FeedbackCommentFragment from a provider. injectMembers
 * asks the provider for a navigator on each call and passes it to the static setter, which writes
 * the field directly. For that reason the field must not be private. The fragment gets this value
 * after it is created, not through its constructor.
 */
package com.soldevik.inbox.movein.feedback.comment.ui;

import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackCommentFragment_MembersInjector implements MembersInjector<FeedbackCommentFragment> {
  private final Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider;

  public FeedbackCommentFragment_MembersInjector(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    this.moveInFeedbackNavigatorProvider = moveInFeedbackNavigatorProvider;
  }

  public static MembersInjector<FeedbackCommentFragment> create(
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    return new FeedbackCommentFragment_MembersInjector(moveInFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(FeedbackCommentFragment instance) {
    injectMoveInFeedbackNavigator(instance, moveInFeedbackNavigatorProvider.get());
  }

  public static void injectMoveInFeedbackNavigator(FeedbackCommentFragment instance,
      MoveInFeedbackNavigator moveInFeedbackNavigator) {
    instance.moveInFeedbackNavigator = moveInFeedbackNavigator;
  }
}
