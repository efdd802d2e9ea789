/*
 * Builds PaymentPlanTooltipViewModel instances for Dagger from two providers. Each get call draws
 * one item mapper and one analytics tracker, then passes them to the static newInstance, which
 * calls the constructor with them in that order.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanTooltipItemMapper;
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPlanTooltipViewModel_Factory implements Factory<PaymentPlanTooltipViewModel> {
  // Both provider fields are fixed at construction and queried again on every get, so their scopes
  // decide whether view models share dependencies.
  private final Provider<PaymentPlanTooltipItemMapper> paymentPlanTooltipItemMapperProvider;

  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public PaymentPlanTooltipViewModel_Factory(
      Provider<PaymentPlanTooltipItemMapper> paymentPlanTooltipItemMapperProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.paymentPlanTooltipItemMapperProvider = paymentPlanTooltipItemMapperProvider;
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  @Override
  public PaymentPlanTooltipViewModel get() {
    // The argument order must match newInstance, with the mapper first and the tracker second.
    // create and the constructor also take the providers in this same order, so swapping them
    // would break the wiring.
    return newInstance(paymentPlanTooltipItemMapperProvider.get(), selfExtensionAnalyticsTrackerProvider.get());
  }

  public static PaymentPlanTooltipViewModel_Factory create(
      Provider<PaymentPlanTooltipItemMapper> paymentPlanTooltipItemMapperProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new PaymentPlanTooltipViewModel_Factory(paymentPlanTooltipItemMapperProvider, selfExtensionAnalyticsTrackerProvider);
  }

  public static PaymentPlanTooltipViewModel newInstance(
      PaymentPlanTooltipItemMapper paymentPlanTooltipItemMapper,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    // This static path lets callers build the view model directly from already resolved
    // dependencies, without any providers.
    return new PaymentPlanTooltipViewModel(paymentPlanTooltipItemMapper, selfExtensionAnalyticsTracker);
  }
}
