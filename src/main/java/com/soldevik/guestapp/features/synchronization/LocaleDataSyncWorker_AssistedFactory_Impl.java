/*
 * Implements the assisted factory by passing each worker request, with its context and parameters,
 * to LocaleDataSyncWorker_Factory, which adds the remaining dependencies. Both static methods wrap
 * one new implementation in an InstanceFactory, so the returned provider always hands back that
 * same object.
 */
package com.soldevik.guestapp.features.synchronization;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LocaleDataSyncWorker_AssistedFactory_Impl implements LocaleDataSyncWorker_AssistedFactory {
  private final LocaleDataSyncWorker_Factory delegateFactory;

  LocaleDataSyncWorker_AssistedFactory_Impl(LocaleDataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocaleDataSyncWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call builds a new worker, and this object keeps no state beyond the delegate.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<LocaleDataSyncWorker_AssistedFactory> create(
      LocaleDataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LocaleDataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider for callers that need that
   * interface.
   */
  public static dagger.internal.Provider<LocaleDataSyncWorker_AssistedFactory> createFactoryProvider(
      LocaleDataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LocaleDataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
