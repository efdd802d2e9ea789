/*
 * Implements the worker's assisted factory by passing each create call on to
 * ChargeRequestWithTaskSyncWorker_Factory. That factory supplies the injected dependencies, and
 * the caller supplies the context and parameters. The two static methods wrap one such instance in
 * an InstanceFactory so it can be handed out as a provider.
 */
package com.soldevik.support.cleaning.list.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChargeRequestWithTaskSyncWorker_AssistedFactory_Impl implements ChargeRequestWithTaskSyncWorker_AssistedFactory {
  private final ChargeRequestWithTaskSyncWorker_Factory delegateFactory;

  ChargeRequestWithTaskSyncWorker_AssistedFactory_Impl(
      ChargeRequestWithTaskSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChargeRequestWithTaskSyncWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Every get on the returned provider yields this same wrapping instance, so one factory serves
   * all worker creations.
   */
  public static Provider<ChargeRequestWithTaskSyncWorker_AssistedFactory> create(
      ChargeRequestWithTaskSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ChargeRequestWithTaskSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider for callers that need that interface.
   */
  public static dagger.internal.Provider<ChargeRequestWithTaskSyncWorker_AssistedFactory> createFactoryProvider(
      ChargeRequestWithTaskSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ChargeRequestWithTaskSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
