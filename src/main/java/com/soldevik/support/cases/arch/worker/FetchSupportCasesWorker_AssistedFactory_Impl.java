/*
 * Implements the worker's assisted factory by forwarding both run-time arguments to
 * FetchSupportCasesWorker_Factory, which adds the four injected dependencies. The two static
 * methods each wrap one new implementation object in a provider for the dependency graph.
 */
package com.soldevik.support.cases.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSupportCasesWorker_AssistedFactory_Impl implements
    FetchSupportCasesWorker_AssistedFactory {
  private final FetchSupportCasesWorker_Factory delegateFactory;

  FetchSupportCasesWorker_AssistedFactory_Impl(
      FetchSupportCasesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSupportCasesWorker create(Context context, WorkerParameters parameters) {
    // Context and parameters pass straight through, and the delegate resolves its other
    // dependencies again on each call.
    return delegateFactory.get(context, parameters);
  }

  /**
   * InstanceFactory holds the single object built here, so every request for the assisted factory
   * returns that same object.
   */
  public static Provider<FetchSupportCasesWorker_AssistedFactory> create(
      FetchSupportCasesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSupportCasesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<FetchSupportCasesWorker_AssistedFactory> createFactoryProvider(
      FetchSupportCasesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSupportCasesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
