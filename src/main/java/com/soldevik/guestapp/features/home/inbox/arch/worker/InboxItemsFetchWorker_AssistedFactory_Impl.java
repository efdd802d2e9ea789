/*
 * Implements the inbox fetch worker's assisted factory by forwarding each create call to an
 * InboxItemsFetchWorker_Factory, which supplies the remaining dependencies. The static methods
 * wrap a single instance of this class in either Provider type.
 */
package com.soldevik.guestapp.features.home.inbox.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InboxItemsFetchWorker_AssistedFactory_Impl implements InboxItemsFetchWorker_AssistedFactory {
  private final InboxItemsFetchWorker_Factory delegateFactory;

  InboxItemsFetchWorker_AssistedFactory_Impl(InboxItemsFetchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InboxItemsFetchWorker create(Context appContext, WorkerParameters workerParams) {
    // Context and parameters are passed through. The delegate builds a fresh worker with
    // dispatchers, force updater and fetch use case resolved from its providers.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<InboxItemsFetchWorker_AssistedFactory> create(
      InboxItemsFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InboxItemsFetchWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Returns the dagger.internal.Provider variant; its get always yields the wrapper built here.
   */
  public static dagger.internal.Provider<InboxItemsFetchWorker_AssistedFactory> createFactoryProvider(
      InboxItemsFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InboxItemsFetchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
