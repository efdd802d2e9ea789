/*
 * Sets the plaidProviderViewModelFactory field on a PlaidPaymentFragment. Each injectMembers call
 * pulls a value from the stored provider and hands it to the static
 * injectPlaidProviderViewModelFactory.
 */
package com.soldevik.payments.providers.plaid.ui;

import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaidPaymentFragment_MembersInjector implements MembersInjector<PlaidPaymentFragment> {
  /**
   * Queried afresh on each injection, so sharing one factory across fragments depends on the
   * provider's scope.
   */
  private final Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider;

  public PlaidPaymentFragment_MembersInjector(
      Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider) {
    this.plaidProviderViewModelFactoryProvider = plaidProviderViewModelFactoryProvider;
  }

  public static MembersInjector<PlaidPaymentFragment> create(
      Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider) {
    return new PlaidPaymentFragment_MembersInjector(plaidProviderViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlaidPaymentFragment instance) {
    injectPlaidProviderViewModelFactory(instance, plaidProviderViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and package-visible. Callers
   * may pass any factory instance without going through a provider.
   */
  public static void injectPlaidProviderViewModelFactory(PlaidPaymentFragment instance,
      PlaidProviderViewModelFactory plaidProviderViewModelFactory) {
    instance.plaidProviderViewModelFactory = plaidProviderViewModelFactory;
  }
}
