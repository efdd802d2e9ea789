/*
 * Builds TermPlansMapper instances for dependency injection from six providers, one for each
 * mapper its constructor takes. The factory holds only the providers. Each call to get asks every
 * provider for a value and passes the six results to newInstance in a fixed order. The static
 * create method binds providers into a new factory, and newInstance builds the mapper directly
 * from objects already in hand.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermPlansMapper_Factory implements Factory<TermPlansMapper> {
  /**
   * Providers are stored instead of their values, so each get call fetches its dependencies again
   * unless a provider caches them itself.
   */
  private final Provider<TermPlanMapper> termPlanMapperProvider;

  private final Provider<DurationMapper> durationMapperProvider;

  private final Provider<PaymentMethodTotalMapper> paymentMethodTotalMapperProvider;

  private final Provider<PaymentTimelineMapper> paymentTimelineMapperProvider;

  private final Provider<DepositMapper> depositMapperProvider;

  private final Provider<DiscountMapper> discountMapperProvider;

  public TermPlansMapper_Factory(Provider<TermPlanMapper> termPlanMapperProvider,
      Provider<DurationMapper> durationMapperProvider,
      Provider<PaymentMethodTotalMapper> paymentMethodTotalMapperProvider,
      Provider<PaymentTimelineMapper> paymentTimelineMapperProvider,
      Provider<DepositMapper> depositMapperProvider,
      Provider<DiscountMapper> discountMapperProvider) {
    this.termPlanMapperProvider = termPlanMapperProvider;
    this.durationMapperProvider = durationMapperProvider;
    this.paymentMethodTotalMapperProvider = paymentMethodTotalMapperProvider;
    this.paymentTimelineMapperProvider = paymentTimelineMapperProvider;
    this.depositMapperProvider = depositMapperProvider;
    this.discountMapperProvider = discountMapperProvider;
  }

  @Override
  public TermPlansMapper get() {
    // Arguments are passed by position, so their order must match the newInstance and
    // TermPlansMapper constructor parameters. The six types all differ, so a swap fails to
    // compile. Reordering the constructor still means editing this call, newInstance and create
    // together.
    return newInstance(termPlanMapperProvider.get(), durationMapperProvider.get(), paymentMethodTotalMapperProvider.get(), paymentTimelineMapperProvider.get(), depositMapperProvider.get(), discountMapperProvider.get());
  }

  public static TermPlansMapper_Factory create(Provider<TermPlanMapper> termPlanMapperProvider,
      Provider<DurationMapper> durationMapperProvider,
      Provider<PaymentMethodTotalMapper> paymentMethodTotalMapperProvider,
      Provider<PaymentTimelineMapper> paymentTimelineMapperProvider,
      Provider<DepositMapper> depositMapperProvider,
      Provider<DiscountMapper> discountMapperProvider) {
    // Each call returns a new factory because every factory carries its own providers, unlike the
    // no-argument factories, which share one instance.
    return new TermPlansMapper_Factory(termPlanMapperProvider, durationMapperProvider, paymentMethodTotalMapperProvider, paymentTimelineMapperProvider, depositMapperProvider, discountMapperProvider);
  }

  public static TermPlansMapper newInstance(TermPlanMapper termPlanMapper,
      DurationMapper durationMapper, PaymentMethodTotalMapper paymentMethodTotalMapper,
      PaymentTimelineMapper paymentTimelineMapper, DepositMapper depositMapper,
      DiscountMapper discountMapper) {
    return new TermPlansMapper(termPlanMapper, durationMapper, paymentMethodTotalMapper, paymentTimelineMapper, depositMapper, discountMapper);
  }
}
