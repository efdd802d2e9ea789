/*
 * Fills a SuccessfulOverallFeedbackFragment's two navigator fields from Dagger providers.
 * injectMembers takes one value from each provider and passes it to a static setter. The static
 * setters can also be called directly with values that are already resolved. The setters assign
 * the fields from another class, so those fields cannot be private in the fragment.
 */
package com.soldevik.inbox.overallfeedback.success.ui;

import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;
import com.soldevik.promotion.PromotionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessfulOverallFeedbackFragment_MembersInjector implements MembersInjector<SuccessfulOverallFeedbackFragment> {
  private final Provider<PromotionNavigator> promotionNavigatorProvider;

  private final Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider;

  public SuccessfulOverallFeedbackFragment_MembersInjector(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    this.promotionNavigatorProvider = promotionNavigatorProvider;
    this.overallFeedbackNavigatorProvider = overallFeedbackNavigatorProvider;
  }

  /**
   * Works the same as the constructor. It stores the providers without calling them.
   */
  public static MembersInjector<SuccessfulOverallFeedbackFragment> create(
      Provider<PromotionNavigator> promotionNavigatorProvider,
      Provider<OverallFeedbackNavigator> overallFeedbackNavigatorProvider) {
    return new SuccessfulOverallFeedbackFragment_MembersInjector(promotionNavigatorProvider, overallFeedbackNavigatorProvider);
  }

  @Override
  public void injectMembers(SuccessfulOverallFeedbackFragment instance) {
    // Each call asks both providers again, so whether the fragment gets a shared or a new
    // navigator depends on how those providers are scoped. The promotion navigator is set first.
    injectPromotionNavigator(instance, promotionNavigatorProvider.get());
    injectOverallFeedbackNavigator(instance, overallFeedbackNavigatorProvider.get());
  }

  public static void injectPromotionNavigator(SuccessfulOverallFeedbackFragment instance,
      PromotionNavigator promotionNavigator) {
    instance.promotionNavigator = promotionNavigator;
  }

  public static void injectOverallFeedbackNavigator(SuccessfulOverallFeedbackFragment instance,
      OverallFeedbackNavigator overallFeedbackNavigator) {
    instance.overallFeedbackNavigator = overallFeedbackNavigator;
  }
}
