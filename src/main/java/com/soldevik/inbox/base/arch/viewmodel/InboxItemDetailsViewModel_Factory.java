/*
 * Creates InboxItemDetailsViewModel instances from a GetInboxItemUseCase, an
 * InboxDetailsDateTimeFormatter and an InboxAnalyticsTracker, the tracker type that
 * InboxAnalyticsTracker_Factory builds. The factory holds one provider per dependency. get()
 * resolves all three and calls newInstance, which runs the constructor.
 * InboxItemDetailsViewModel_HiltModules registers the same view model class in Hilt's view-model
 * map.
 */
package com.soldevik.inbox.base.arch.viewmodel;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxItemDetailsViewModel_Factory implements Factory<InboxItemDetailsViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public InboxItemDetailsViewModel_Factory(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public InboxItemDetailsViewModel get() {
    // Each call resolves the providers again and returns a new view model, leaving its lifetime
    // and reuse to whatever holds the result.
    return newInstance(getInboxItemUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  public static InboxItemDetailsViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new InboxItemDetailsViewModel_Factory(getInboxItemUseCaseProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * Exposes the constructor statically, so callers with ready dependencies can bypass the
   * providers.
   */
  public static InboxItemDetailsViewModel newInstance(GetInboxItemUseCase getInboxItemUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new InboxItemDetailsViewModel(getInboxItemUseCase, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
