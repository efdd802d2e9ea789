/*
 * Supplies NPSViewModel to Dagger from six providers: a use case that fetches an inbox item, use
 * cases that get and post NPS data, an NPS validator, an inbox date-time formatter and the inbox
 * analytics tracker. create builds the factory from those providers. get() resolves each of them
 * and passes the results to newInstance, which calls the view-model constructor.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel;

import com.soldevik.guestapp.features.home.inbox.items.nps.arch.GetNPSUseCase;
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.PostNPSUseCase;
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.NPSValidator;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NPSViewModel_Factory implements Factory<NPSViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<GetNPSUseCase> getNPSUseCaseProvider;

  private final Provider<PostNPSUseCase> postNPSUseCaseProvider;

  private final Provider<NPSValidator> validatorProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the view
   * model's dependencies.
   */
  public NPSViewModel_Factory(Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetNPSUseCase> getNPSUseCaseProvider,
      Provider<PostNPSUseCase> postNPSUseCaseProvider, Provider<NPSValidator> validatorProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.getNPSUseCaseProvider = getNPSUseCaseProvider;
    this.postNPSUseCaseProvider = postNPSUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public NPSViewModel get() {
    // Each call builds a new NPSViewModel with freshly resolved dependencies. The Hilt map binding
    // in NPSViewModel_HiltModules is what links requests for this view-model class to this
    // construction path.
    return newInstance(getInboxItemUseCaseProvider.get(), getNPSUseCaseProvider.get(), postNPSUseCaseProvider.get(), validatorProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry that wires the six providers in the same order as the constructor.
   */
  public static NPSViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetNPSUseCase> getNPSUseCaseProvider,
      Provider<PostNPSUseCase> postNPSUseCaseProvider, Provider<NPSValidator> validatorProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new NPSViewModel_Factory(getInboxItemUseCaseProvider, getNPSUseCaseProvider, postNPSUseCaseProvider, validatorProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * Arguments follow the constructor: item lookup, NPS fetch, NPS post, validator, formatter,
   * tracker.
   */
  public static NPSViewModel newInstance(GetInboxItemUseCase getInboxItemUseCase,
      GetNPSUseCase getNPSUseCase, PostNPSUseCase postNPSUseCase, NPSValidator validator,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new NPSViewModel(getInboxItemUseCase, getNPSUseCase, postNPSUseCase, validator, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
