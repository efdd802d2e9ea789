/*
 * Builds SelfExtensionFailureViewModel instances from four Providers: the inbox item use case, the
 * phone use case, the inbox date-time formatter and the analytics tracker. The constructor and
 * create only store the Providers, so nothing is resolved until get() runs. get() takes one value
 * from each Provider and hands them to newInstance. newInstance calls the view model's constructor
 * with the arguments in that fixed order, so callers that already hold the dependencies can use it
 * without Providers.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel;

import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;
import com.soldevik.reservation.arch.GetPhoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfExtensionFailureViewModel_Factory implements Factory<SelfExtensionFailureViewModel> {
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<GetPhoneUseCase> getPhoneUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  /**
   * The Providers stay unresolved here, so building the factory is cheap, and any failure inside a
   * Provider shows up only when get() is called.
   */
  public SelfExtensionFailureViewModel_Factory(Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.getPhoneUseCaseProvider = getPhoneUseCaseProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  @Override
  public SelfExtensionFailureViewModel get() {
    // Each call resolves all four Providers again and returns a new view model. The argument order
    // must match the constructor's parameter order.
    return newInstance(getInboxItemUseCaseProvider.get(), getPhoneUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  public static SelfExtensionFailureViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new SelfExtensionFailureViewModel_Factory(getInboxItemUseCaseProvider, getPhoneUseCaseProvider, inboxDetailsDateTimeFormatterProvider, inboxAnalyticsTrackerProvider);
  }

  public static SelfExtensionFailureViewModel newInstance(
      GetInboxItemUseCase getInboxItemUseCase, GetPhoneUseCase getPhoneUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new SelfExtensionFailureViewModel(getInboxItemUseCase, getPhoneUseCase, inboxDetailsDateTimeFormatter, inboxAnalyticsTracker);
  }
}
