/*
 * Builds AddCardViewModel objects for Dagger from a date provider, a view-model communicator and
 * an analytics tracker, each held behind an injected Provider. The constructor stores the
 * providers, get() resolves them on each call and hands the values to newInstance, and the static
 * create and newInstance methods serve wiring code that holds either providers or ready objects.
 */
package com.soldevik.payments.arch.viewmodel;

import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider;
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  /**
   * Providers are kept rather than their values, so each get() asks them again; whether that
   * yields a new or a shared object depends on their own bindings.
   */
  private final Provider<CurrentLocalDateProvider> currentLocalDateProvider;

  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  private final Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider;

  public AddCardViewModel_Factory(
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider) {
    this.currentLocalDateProvider = currentLocalDateProvider;
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.paymentsAnalyticsTrackerProvider = paymentsAnalyticsTrackerProvider;
  }

  @Override
  public AddCardViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // and every call constructs a fresh AddCardViewModel.
    return newInstance(currentLocalDateProvider.get(), internalViewModelCommunicatorProvider.get(), paymentsAnalyticsTrackerProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider) {
    return new AddCardViewModel_Factory(currentLocalDateProvider, internalViewModelCommunicatorProvider, paymentsAnalyticsTrackerProvider);
  }

  public static AddCardViewModel newInstance(CurrentLocalDateProvider currentLocalDateProvider,
      InternalViewModelCommunicator viewModelCommunicator,
      PaymentsAnalyticsTracker paymentsAnalyticsTracker) {
    return new AddCardViewModel(currentLocalDateProvider, viewModelCommunicator, paymentsAnalyticsTracker);
  }
}
