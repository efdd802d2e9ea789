/*
 * Builds RatingViewModel for Dagger from five providers: the inbox item use case, the get and post
 * rating use cases, the rating validator and the inbox analytics tracker. get resolves all five in
 * field order and passes them to newInstance, while create only stores them.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.GetRatingUseCase;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.PostRatingUseCase;
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.RatingValidator;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<GetRatingUseCase> getRatingUseCaseProvider;

  private final Provider<PostRatingUseCase> postRatingUseCaseProvider;

  private final Provider<RatingValidator> validatorProvider;

  /**
   * RatingFragment also receives an InboxAnalyticsTracker through its members injector, so both
   * the screen and its view model get a tracker from the graph.
   */
  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public RatingViewModel_Factory(Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetRatingUseCase> getRatingUseCaseProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<RatingValidator> validatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.getRatingUseCaseProvider = getRatingUseCaseProvider;
    this.postRatingUseCaseProvider = postRatingUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public RatingViewModel get() {
    // Resolved on every call, so each view model built here gets whatever the providers currently
    // return: a scoped provider hands back a shared instance and an unscoped one a new instance.
    return newInstance(getInboxItemUseCaseProvider.get(), getRatingUseCaseProvider.get(), postRatingUseCaseProvider.get(), validatorProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  public static RatingViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetRatingUseCase> getRatingUseCaseProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<RatingValidator> validatorProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new RatingViewModel_Factory(getInboxItemUseCaseProvider, getRatingUseCaseProvider, postRatingUseCaseProvider, validatorProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * This is a plain constructor call with the parameters in the order get uses: inbox item use
   * case, get use case, post use case, validator, tracker.
   */
  public static RatingViewModel newInstance(GetInboxItemUseCase getInboxItemUseCase,
      GetRatingUseCase getRatingUseCase, PostRatingUseCase postRatingUseCase,
      RatingValidator validator, InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new RatingViewModel(getInboxItemUseCase, getRatingUseCase, postRatingUseCase, validator, inboxAnalyticsTracker);
  }
}
