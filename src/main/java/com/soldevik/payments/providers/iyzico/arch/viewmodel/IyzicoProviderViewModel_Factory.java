/*
 * Builds IyzicoProviderViewModel objects for Dagger. Each get call fetches an
 * InternalViewModelCommunicator from the held provider and passes it to the view model constructor
 * through newInstance.
 */
package com.soldevik.payments.providers.iyzico.arch.viewmodel;

import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IyzicoProviderViewModel_Factory implements Factory<IyzicoProviderViewModel> {
  /**
   * Queried on every get call, so whether view models share one communicator depends on how this
   * provider is scoped.
   */
  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  public IyzicoProviderViewModel_Factory(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider) {
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
  }

  @Override
  public IyzicoProviderViewModel get() {
    return newInstance(internalViewModelCommunicatorProvider.get());
  }

  public static IyzicoProviderViewModel_Factory create(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider) {
    return new IyzicoProviderViewModel_Factory(internalViewModelCommunicatorProvider);
  }

  /**
   * Builds directly from a communicator the caller already has, bypassing the provider.
   */
  public static IyzicoProviderViewModel newInstance(
      InternalViewModelCommunicator internalViewModelCommunicator) {
    return new IyzicoProviderViewModel(internalViewModelCommunicator);
  }
}
