/*
 * Adapts SubmitInboxItemReadWorker_Factory to the assisted-factory interface. create passes the
 * run-time context and WorkerParameters straight to the delegate, which adds the injected
 * dependencies. Both static methods wrap one new adapter in an InstanceFactory, so every get on
 * the returned provider yields that same adapter.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SubmitInboxItemReadWorker_AssistedFactory_Impl implements SubmitInboxItemReadWorker_AssistedFactory {
  private final SubmitInboxItemReadWorker_Factory delegateFactory;

  SubmitInboxItemReadWorker_AssistedFactory_Impl(SubmitInboxItemReadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubmitInboxItemReadWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SubmitInboxItemReadWorker_AssistedFactory> create(SubmitInboxItemReadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitInboxItemReadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns the dagger.internal.Provider type, for callers that need
   * Dagger's own provider interface.
   */
  public static dagger.internal.Provider<SubmitInboxItemReadWorker_AssistedFactory> createFactoryProvider(SubmitInboxItemReadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitInboxItemReadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
