/*
 * Fills the two navigator fields of a FeedbackSubmittedFragment from Dagger providers. The
 * constructor and create only keep the providers. Nothing is resolved until injectMembers runs,
 * which takes one value from each provider and passes it to a static setter that writes straight
 * into the fragment. The static setters can also be called alone with ready navigators.
 */
package com.soldevik.inbox.movein.feedback.submitted.ui;

import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator;
import com.soldevik.promotion.PromotionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackSubmittedFragment_MembersInjector implements MembersInjector<FeedbackSubmittedFragment> {
  private final Provider<PromotionNavigator> promotionNavigatorProvider;

  private final Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider;

  public FeedbackSubmittedFragment_MembersInjector(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    this.promotionNavigatorProvider = promotionNavigatorProvider;
    this.moveInFeedbackNavigatorProvider = moveInFeedbackNavigatorProvider;
  }

  public static MembersInjector<FeedbackSubmittedFragment> create(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<MoveInFeedbackNavigator> moveInFeedbackNavigatorProvider) {
    return new FeedbackSubmittedFragment_MembersInjector(promotionNavigatorProvider, moveInFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(FeedbackSubmittedFragment instance) {
    injectPromotionNavigator(instance, promotionNavigatorProvider.get());
    injectMoveInFeedbackNavigator(instance, moveInFeedbackNavigatorProvider.get());
  }

  public static void injectPromotionNavigator(FeedbackSubmittedFragment instance,
      PromotionNavigator promotionNavigator) {
    // Writes the field directly, so promotionNavigator must stay visible to this package rather
    // than private.
    instance.promotionNavigator = promotionNavigator;
  }

  public static void injectMoveInFeedbackNavigator(FeedbackSubmittedFragment instance,
      MoveInFeedbackNavigator moveInFeedbackNavigator) {
    instance.moveInFeedbackNavigator = moveInFeedbackNavigator;
  }
}
