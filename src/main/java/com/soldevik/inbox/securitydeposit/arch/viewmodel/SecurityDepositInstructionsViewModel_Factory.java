/*
 * Builds SecurityDepositInstructionsViewModel instances for Dagger from four providers: an inbox
 * item use case, a date-time formatter, remote configuration and an analytics tracker. The
 * constructor and create only store the providers, and nothing is resolved until get is called.
 * Each get call takes one value from every provider and passes the four to newInstance, which
 * calls the view model constructor in that fixed order.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel;

import com.soldevik.configuration.RemoteConfiguration;
import com.soldevik.inbox.analytics.InboxAnalyticsTracker;
import com.soldevik.inbox.arch.GetInboxItemUseCase;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityDepositInstructionsViewModel_Factory implements Factory<SecurityDepositInstructionsViewModel> {
  /**
   * These stay unresolved, so each dependency is looked up at every get call rather than when the
   * factory is built.
   */
  private final Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider;

  private final Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider;

  public SecurityDepositInstructionsViewModel_Factory(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    this.getInboxItemUseCaseProvider = getInboxItemUseCaseProvider;
    this.inboxDetailsDateTimeFormatterProvider = inboxDetailsDateTimeFormatterProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.inboxAnalyticsTrackerProvider = inboxAnalyticsTrackerProvider;
  }

  /**
   * Returns a new view model on every call. If a provider's get throws, the exception propagates
   * and no view model is built.
   */
  @Override
  public SecurityDepositInstructionsViewModel get() {
    return newInstance(getInboxItemUseCaseProvider.get(), inboxDetailsDateTimeFormatterProvider.get(), remoteConfigurationProvider.get(), inboxAnalyticsTrackerProvider.get());
  }

  /**
   * Works the same as the constructor. It only wraps the providers and resolves none of them.
   */
  public static SecurityDepositInstructionsViewModel_Factory create(
      Provider<GetInboxItemUseCase> getInboxItemUseCaseProvider,
      Provider<InboxDetailsDateTimeFormatter> inboxDetailsDateTimeFormatterProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<InboxAnalyticsTracker> inboxAnalyticsTrackerProvider) {
    return new SecurityDepositInstructionsViewModel_Factory(getInboxItemUseCaseProvider, inboxDetailsDateTimeFormatterProvider, remoteConfigurationProvider, inboxAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from values that are already resolved and involves no providers. The
   * parameter order must match the view model constructor, so keep the two in step if that
   * constructor changes.
   */
  public static SecurityDepositInstructionsViewModel newInstance(
      GetInboxItemUseCase getInboxItemUseCase,
      InboxDetailsDateTimeFormatter inboxDetailsDateTimeFormatter,
      RemoteConfiguration remoteConfiguration, InboxAnalyticsTracker inboxAnalyticsTracker) {
    return new SecurityDepositInstructionsViewModel(getInboxItemUseCase, inboxDetailsDateTimeFormatter, remoteConfiguration, inboxAnalyticsTracker);
  }
}
