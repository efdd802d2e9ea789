/*
 * Builds StayExtensionViewModel instances from four Providers: the inbox item use case, the
 * extension flow state use case, the inbox date-time formatter and the analytics tracker. The
 * constructor and create only store the Providers, and nothing is resolved before get() runs.
 * get() takes one value from each Provider and passes them to newInstance. newInstance calls the
 * view model's constructor in that fixed argument order, so code that already holds the four
 * dependencies can build a view model directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel;

import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StayExtensionViewModel_Factory implements Factory<StayExtensionViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  /**
   * Storing the Providers unresolved keeps construction cheap, and any failure inside a Provider
   * appears only when get() is called.
   */
  public StayExtensionViewModel_Factory(Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.getExtensionFlowStateUseCaseProvider = getExtensionFlowStateUseCaseProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public StayExtensionViewModel get() {
    // Every call resolves all four Providers again and yields a new view model. The arguments must
    // keep the constructor's parameter order.
    return newInstance(getInboxItemUseCaseProvider.get(), getExtensionFlowStateUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  public static StayExtensionViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new StayExtensionViewModel_Factory(getInboxItemUseCaseProvider, getExtensionFlowStateUseCaseProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  public static StayExtensionViewModel newInstance(GetInboxItemUseCase getInboxItemUseCase,
      GetExtensionFlowStateUseCase getExtensionFlowStateUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new StayExtensionViewModel(getInboxItemUseCase, getExtensionFlowStateUseCase, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
