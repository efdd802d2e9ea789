/*
 * Implements the assisted factory by forwarding the runtime Context and WorkerParameters to
 * UserFetchWorker_Factory, which adds the injected dependencies. Each static method wraps one new
 * instance in an InstanceFactory, so the returned provider keeps handing out that single object.
 */
package com.soldevik.user.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserFetchWorker_AssistedFactory_Impl implements UserFetchWorker_AssistedFactory {
  private final UserFetchWorker_Factory delegateFactory;

  UserFetchWorker_AssistedFactory_Impl(UserFetchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserFetchWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UserFetchWorker_AssistedFactory> create(
      UserFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UserFetchWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's internal Provider for callers that need that type.
   */
  public static dagger.internal.Provider<UserFetchWorker_AssistedFactory> createFactoryProvider(
      UserFetchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UserFetchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
