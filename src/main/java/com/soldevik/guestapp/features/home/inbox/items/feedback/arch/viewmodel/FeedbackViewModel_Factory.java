/*
 * Constructs FeedbackViewModel objects from seven dependencies held as providers. get() resolves
 * every provider in constructor order and passes the values to newInstance, which calls the
 * constructor; create wraps providers in a new factory without resolving them. Nothing is cached,
 * so each get() yields a separate view model with freshly requested dependencies.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel;

import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItemMapper;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.GetFeedbackUseCase;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.PostFeedbackUseCase;
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackItemSelectionManager;
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.FeedbackValidator;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  /**
   * Typed by the GetFeedbackUseCase interface rather than an implementation, so the graph decides
   * which implementation the view model receives.
   */
  private final Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider;

  /**
   * Also interface-typed; PostFeedbackUseCaseImpl_Factory builds one implementation, but this
   * provider only promises the interface.
   */
  private final Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider;

  private final Provider<FeedbackValidator> validatorProvider;

  private final Provider<FeedbackItemMapper> feedbackItemMapperProvider;

  private final Provider<FeedbackItemSelectionManager> feedbackItemSelectionManagerProvider;

  /**
   * InboxAnalyticsTracker is also the type FeedbackFragment_MembersInjector writes into the
   * fragment.
   */
  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  /**
   * Only stores the providers; none is called, so construction is cheap and any dependency failure
   * is deferred to get().
   */
  public FeedbackViewModel_Factory(Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider,
      Provider<FeedbackValidator> validatorProvider,
      Provider<FeedbackItemMapper> feedbackItemMapperProvider,
      Provider<FeedbackItemSelectionManager> feedbackItemSelectionManagerProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.getFeedbackUseCaseProvider = getFeedbackUseCaseProvider;
    this.postFeedbackUseCaseProvider = postFeedbackUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.feedbackItemMapperProvider = feedbackItemMapperProvider;
    this.feedbackItemSelectionManagerProvider = feedbackItemSelectionManagerProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Seven get() calls per view model, in constructor order; if any one throws, the exception
    // propagates and no view model is built.
    return newInstance(getInboxItemUseCaseProvider.get(), getFeedbackUseCaseProvider.get(), postFeedbackUseCaseProvider.get(), validatorProvider.get(), feedbackItemMapperProvider.get(), feedbackItemSelectionManagerProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider,
      Provider<FeedbackValidator> validatorProvider,
      Provider<FeedbackItemMapper> feedbackItemMapperProvider,
      Provider<FeedbackItemSelectionManager> feedbackItemSelectionManagerProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new FeedbackViewModel_Factory(getInboxItemUseCaseProvider, getFeedbackUseCaseProvider, postFeedbackUseCaseProvider, validatorProvider, feedbackItemMapperProvider, feedbackItemSelectionManagerProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * Builds a view model straight from concrete values, bypassing providers entirely.
   */
  public static FeedbackViewModel newInstance(GetInboxItemUseCase getInboxItemUseCase,
      GetFeedbackUseCase getFeedbackUseCase, PostFeedbackUseCase postFeedbackUseCase,
      FeedbackValidator validator, FeedbackItemMapper feedbackItemMapper,
      FeedbackItemSelectionManager feedbackItemSelectionManager,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new FeedbackViewModel(getInboxItemUseCase, getFeedbackUseCase, postFeedbackUseCase, validator, feedbackItemMapper, feedbackItemSelectionManager, inboxAnalyticsTracker);
  }
}
