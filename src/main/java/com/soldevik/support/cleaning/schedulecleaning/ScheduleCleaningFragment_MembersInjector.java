/*
 * Fills ScheduleCleaningFragment's support navigator and payments navigator fields from providers
 * captured at construction. injectMembers resolves each provider and passes its value to a static
 * setter that assigns the fragment field directly, so those fields must stay reachable from this
 * package.
 */
package com.soldevik.support.cleaning.schedulecleaning;

import com.soldevik.payments.navigation.PaymentsNavigator;
import com.soldevik.support.SupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCleaningFragment_MembersInjector implements MembersInjector<ScheduleCleaningFragment> {
  private final Provider<SupportNavigator> supportNavigatorProvider;

  private final Provider<PaymentsNavigator> paymentsNavigatorProvider;

  public ScheduleCleaningFragment_MembersInjector(
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<PaymentsNavigator> paymentsNavigatorProvider) {
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.paymentsNavigatorProvider = paymentsNavigatorProvider;
  }

  public static MembersInjector<ScheduleCleaningFragment> create(
      Provider<SupportNavigator> supportNavigatorProvider,
      Provider<PaymentsNavigator> paymentsNavigatorProvider) {
    return new ScheduleCleaningFragment_MembersInjector(supportNavigatorProvider, paymentsNavigatorProvider);
  }

  /**
   * The support navigator is set before the payments navigator, and each call resolves both
   * providers again.
   */
  @Override
  public void injectMembers(ScheduleCleaningFragment instance) {
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    injectPaymentsNavigator(instance, paymentsNavigatorProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance.
   */
  public static void injectSupportNavigator(ScheduleCleaningFragment instance,
      SupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  public static void injectPaymentsNavigator(ScheduleCleaningFragment instance,
      PaymentsNavigator paymentsNavigator) {
    instance.paymentsNavigator = paymentsNavigator;
  }
}
