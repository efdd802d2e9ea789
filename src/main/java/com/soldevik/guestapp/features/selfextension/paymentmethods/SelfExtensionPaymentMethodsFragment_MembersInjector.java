/*
 * Fills four fields of a SelfExtensionPaymentMethodsFragment that already exists: the general
 * navigator, the self-extension navigator, the payments navigator and the analytics tracker. The
 * injector holds one Provider per field, and injectMembers pulls a value from each and writes it
 * straight into the fragment. The fields must therefore be non-private. The static inject methods
 * set a single field without needing an injector, and create is an equivalent of the constructor.
 * Injection must happen before the fragment reads any of these fields, or it will see null.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods;

import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator;
import com.soldevik.navigation.Navigator;
import com.soldevik.payments.navigation.PaymentsNavigator;
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfExtensionPaymentMethodsFragment_MembersInjector implements MembersInjector<SelfExtensionPaymentMethodsFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether two
   * fragments share a navigator depends on how the Provider is bound, not on this class.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider;

  private final Provider<PaymentsNavigator> paymentsNavigatorProvider;

  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public SelfExtensionPaymentMethodsFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<PaymentsNavigator> paymentsNavigatorProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selfExtensionNavigatorProvider = selfExtensionNavigatorProvider;
    this.paymentsNavigatorProvider = paymentsNavigatorProvider;
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<SelfExtensionPaymentMethodsFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<SelfExtensionNavigator> selfExtensionNavigatorProvider,
      Provider<PaymentsNavigator> paymentsNavigatorProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new SelfExtensionPaymentMethodsFragment_MembersInjector(navigatorProvider, selfExtensionNavigatorProvider, paymentsNavigatorProvider, selfExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SelfExtensionPaymentMethodsFragment instance) {
    // Fields are set in a fixed order, so a Provider that throws part way leaves the fields after
    // it unassigned.
    injectNavigator(instance, navigatorProvider.get());
    injectSelfExtensionNavigator(instance, selfExtensionNavigatorProvider.get());
    injectPaymentsNavigator(instance, paymentsNavigatorProvider.get());
    injectSelfExtensionAnalyticsTracker(instance, selfExtensionAnalyticsTrackerProvider.get());
  }

  /**
   * Assigns with no null check, so passing null leaves the fragment's navigator null.
   */
  public static void injectNavigator(SelfExtensionPaymentMethodsFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSelfExtensionNavigator(SelfExtensionPaymentMethodsFragment instance,
      SelfExtensionNavigator selfExtensionNavigator) {
    instance.selfExtensionNavigator = selfExtensionNavigator;
  }

  public static void injectPaymentsNavigator(SelfExtensionPaymentMethodsFragment instance,
      PaymentsNavigator paymentsNavigator) {
    instance.paymentsNavigator = paymentsNavigator;
  }

  public static void injectSelfExtensionAnalyticsTracker(
      SelfExtensionPaymentMethodsFragment instance,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    instance.selfExtensionAnalyticsTracker = selfExtensionAnalyticsTracker;
  }
}
