/*
 * Builds a new PriceBreakdownViewModel for injection by keeping one Provider for each of its four
 * constructor dependencies and resolving them only when get() runs. create() wraps a set of
 * providers in a factory. newInstance() is the one place that calls the view model constructor, so
 * get() and direct callers build it the same way. Nothing is cached here, so every get() asks each
 * provider again and constructs a separate view model.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.GetPriceBreakdownUseCase;
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdownItemMapper;
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentPriceBreakdownTimelineItemMapper;
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceBreakdownViewModel_Factory implements Factory<PriceBreakdownViewModel> {
  /**
   * Stored unresolved, so building the factory does not yet create any dependency; a failure in a
   * provider shows up only on get().
   */
  private final Provider<GetPriceBreakdownUseCase> getPriceBreakdownUseCaseProvider;

  private final Provider<PriceBreakdownItemMapper> priceBreakdownItemMapperProvider;

  private final Provider<PaymentPriceBreakdownTimelineItemMapper> paymentPriceBreakdownTimelineItemMapperProvider;

  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public PriceBreakdownViewModel_Factory(
      Provider<GetPriceBreakdownUseCase> getPriceBreakdownUseCaseProvider,
      Provider<PriceBreakdownItemMapper> priceBreakdownItemMapperProvider,
      Provider<PaymentPriceBreakdownTimelineItemMapper> paymentPriceBreakdownTimelineItemMapperProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.getPriceBreakdownUseCaseProvider = getPriceBreakdownUseCaseProvider;
    this.priceBreakdownItemMapperProvider = priceBreakdownItemMapperProvider;
    this.paymentPriceBreakdownTimelineItemMapperProvider = paymentPriceBreakdownTimelineItemMapperProvider;
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  @Override
  public PriceBreakdownViewModel get() {
    // The providers are resolved left to right in constructor order. Whether two calls receive the
    // same mapper or tracker objects is decided by each provider, not by this factory.
    return newInstance(getPriceBreakdownUseCaseProvider.get(), priceBreakdownItemMapperProvider.get(), paymentPriceBreakdownTimelineItemMapperProvider.get(), selfExtensionAnalyticsTrackerProvider.get());
  }

  public static PriceBreakdownViewModel_Factory create(
      Provider<GetPriceBreakdownUseCase> getPriceBreakdownUseCaseProvider,
      Provider<PriceBreakdownItemMapper> priceBreakdownItemMapperProvider,
      Provider<PaymentPriceBreakdownTimelineItemMapper> paymentPriceBreakdownTimelineItemMapperProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new PriceBreakdownViewModel_Factory(getPriceBreakdownUseCaseProvider, priceBreakdownItemMapperProvider, paymentPriceBreakdownTimelineItemMapperProvider, selfExtensionAnalyticsTrackerProvider);
  }

  /**
   * The parameter list mirrors the fields, the constructor and create(), all in the same order. A
   * change to the view model constructor must be matched in each of them, or the arguments will be
   * passed in the wrong places.
   */
  public static PriceBreakdownViewModel newInstance(
      GetPriceBreakdownUseCase getPriceBreakdownUseCase,
      PriceBreakdownItemMapper priceBreakdownItemMapper,
      PaymentPriceBreakdownTimelineItemMapper paymentPriceBreakdownTimelineItemMapper,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    return new PriceBreakdownViewModel(getPriceBreakdownUseCase, priceBreakdownItemMapper, paymentPriceBreakdownTimelineItemMapper, selfExtensionAnalyticsTracker);
  }
}
