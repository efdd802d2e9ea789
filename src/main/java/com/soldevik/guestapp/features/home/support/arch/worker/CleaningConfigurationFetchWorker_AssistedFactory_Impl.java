/*
 * Implements the assisted factory by passing each create call on to
 * CleaningConfigurationFetchWorker_Factory. The caller supplies the Context and WorkerParameters,
 * and the delegate supplies the injected dependencies. The static methods wrap one implementation
 * instance in a provider so the dependency graph can hand it out.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CleaningConfigurationFetchWorker_AssistedFactory_Impl implements CleaningConfigurationFetchWorker_AssistedFactory {
  /**
   * Shared by every create call on this instance, so every worker this factory builds draws its
   * dependencies from the same set of providers.
   */
  private final CleaningConfigurationFetchWorker_Factory delegateFactory;

  CleaningConfigurationFetchWorker_AssistedFactory_Impl(
      CleaningConfigurationFetchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CleaningConfigurationFetchWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<CleaningConfigurationFetchWorker_AssistedFactory> create(
      CleaningConfigurationFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CleaningConfigurationFetchWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's own Provider interface. Both wrap one
   * new implementation around the given delegate, so each get on the returned provider yields that
   * single instance.
   */
  public static dagger.internal.Provider<CleaningConfigurationFetchWorker_AssistedFactory> createFactoryProvider(
      CleaningConfigurationFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CleaningConfigurationFetchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
