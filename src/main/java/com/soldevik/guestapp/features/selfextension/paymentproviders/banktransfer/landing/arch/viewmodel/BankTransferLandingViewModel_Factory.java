/*
 * Builds BankTransferLandingViewModel objects for Dagger by taking one value from each of three
 * providers on every get() call and passing them, in a fixed order, to the view model's
 * constructor. The static create() only wraps the providers in a factory, while newInstance()
 * takes dependencies that are already resolved, so callers holding plain objects can skip the
 * providers. The factory keeps no state beyond its three provider references, and nothing is
 * resolved until get() runs.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItemMapper;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.selfextension.paymentproviders.banktransfer.analytics.BankTransferAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferLandingViewModel_Factory implements Factory<BankTransferLandingViewModel> {
  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider;

  private final Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider;

  public BankTransferLandingViewModel_Factory(
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider,
      Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider) {
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.paymentSummaryItemMapperProvider = paymentSummaryItemMapperProvider;
    this.bankTransferAnalyticsTrackerProvider = bankTransferAnalyticsTrackerProvider;
  }

  @Override
  public BankTransferLandingViewModel get() {
    // Each call asks every provider again, so this factory caches nothing. Whether the use case,
    // mapper and tracker are shared between view models depends on how those providers behave.
    return newInstance(getPaymentProviderConfigurationUseCaseProvider.get(), paymentSummaryItemMapperProvider.get(), bankTransferAnalyticsTrackerProvider.get());
  }

  public static BankTransferLandingViewModel_Factory create(
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider,
      Provider<BankTransferAnalyticsTracker> bankTransferAnalyticsTrackerProvider) {
    return new BankTransferLandingViewModel_Factory(getPaymentProviderConfigurationUseCaseProvider, paymentSummaryItemMapperProvider, bankTransferAnalyticsTrackerProvider);
  }

  public static BankTransferLandingViewModel newInstance(
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      PaymentSummaryItemMapper paymentSummaryItemMapper,
      BankTransferAnalyticsTracker bankTransferAnalyticsTracker) {
    // The argument order must match the view model's constructor: the configuration use case
    // first, then the summary item mapper, then the analytics tracker.
    return new BankTransferLandingViewModel(getPaymentProviderConfigurationUseCase, paymentSummaryItemMapper, bankTransferAnalyticsTracker);
  }
}
