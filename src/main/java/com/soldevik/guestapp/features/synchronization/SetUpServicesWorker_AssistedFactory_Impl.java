/*
 * Implements the assisted factory by passing each worker request, with its context and parameters,
 * to SetUpServicesWorker_Factory, which adds the remaining dependencies. Both static methods wrap
 * one new implementation in an InstanceFactory, so the returned provider always hands back that
 * same object.
 */
package com.soldevik.guestapp.features.synchronization;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetUpServicesWorker_AssistedFactory_Impl implements SetUpServicesWorker_AssistedFactory {
  private final SetUpServicesWorker_Factory delegateFactory;

  SetUpServicesWorker_AssistedFactory_Impl(SetUpServicesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetUpServicesWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call builds a new worker, and this object keeps no state beyond the delegate.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SetUpServicesWorker_AssistedFactory> create(
      SetUpServicesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetUpServicesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider for callers that need that
   * interface.
   */
  public static dagger.internal.Provider<SetUpServicesWorker_AssistedFactory> createFactoryProvider(
      SetUpServicesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetUpServicesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
