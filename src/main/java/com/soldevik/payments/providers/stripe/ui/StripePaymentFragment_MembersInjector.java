/*
 * Fills the stripeProviderViewModelFactory field of a StripePaymentFragment from a stored
 * provider. injectMembers pulls a value from the provider on each call and hands it to the static
 * setter, which other code can also call directly with a value it already holds.
 */
package com.soldevik.payments.providers.stripe.ui;

import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripePaymentFragment_MembersInjector implements MembersInjector<StripePaymentFragment> {
  private final Provider<StripeProviderViewModelFactory> stripeProviderViewModelFactoryProvider;

  public StripePaymentFragment_MembersInjector(
      Provider<StripeProviderViewModelFactory> stripeProviderViewModelFactoryProvider) {
    this.stripeProviderViewModelFactoryProvider = stripeProviderViewModelFactoryProvider;
  }

  public static MembersInjector<StripePaymentFragment> create(
      Provider<StripeProviderViewModelFactory> stripeProviderViewModelFactoryProvider) {
    return new StripePaymentFragment_MembersInjector(stripeProviderViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StripePaymentFragment instance) {
    // The provider is asked again on every injection, so a second call may write a different
    // factory into the same fragment.
    injectStripeProviderViewModelFactory(instance, stripeProviderViewModelFactoryProvider.get());
  }

  public static void injectStripeProviderViewModelFactory(StripePaymentFragment instance,
      StripeProviderViewModelFactory stripeProviderViewModelFactory) {
    instance.stripeProviderViewModelFactory = stripeProviderViewModelFactory;
  }
}
