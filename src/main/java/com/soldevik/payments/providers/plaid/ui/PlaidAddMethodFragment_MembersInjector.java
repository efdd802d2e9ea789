/*
 * Fills the plaidProviderViewModelFactory field of a PlaidAddMethodFragment. Each injectMembers
 * call takes a value from the held provider and writes it through the static
 * injectPlaidProviderViewModelFactory.
 */
package com.soldevik.payments.providers.plaid.ui;

import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaidAddMethodFragment_MembersInjector implements MembersInjector<PlaidAddMethodFragment> {
  /**
   * Read on every injectMembers call, so repeated injection may yield different factories unless
   * the provider is scoped.
   */
  private final Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider;

  public PlaidAddMethodFragment_MembersInjector(
      Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider) {
    this.plaidProviderViewModelFactoryProvider = plaidProviderViewModelFactoryProvider;
  }

  public static MembersInjector<PlaidAddMethodFragment> create(
      Provider<PlaidProviderViewModelFactory> plaidProviderViewModelFactoryProvider) {
    return new PlaidAddMethodFragment_MembersInjector(plaidProviderViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlaidAddMethodFragment instance) {
    injectPlaidProviderViewModelFactory(instance, plaidProviderViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay reachable from this package. It also lets a caller
   * inject a chosen factory with no provider.
   */
  public static void injectPlaidProviderViewModelFactory(PlaidAddMethodFragment instance,
      PlaidProviderViewModelFactory plaidProviderViewModelFactory) {
    instance.plaidProviderViewModelFactory = plaidProviderViewModelFactory;
  }
}
