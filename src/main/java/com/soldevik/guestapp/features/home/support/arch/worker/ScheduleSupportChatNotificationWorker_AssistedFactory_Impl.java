/*
 * Implements the assisted factory by passing each create call on to
 * ScheduleSupportChatNotificationWorker_Factory. The caller supplies the Context and
 * WorkerParameters, and the delegate resolves the seven injected dependencies. The static methods
 * wrap one implementation instance in a provider for the dependency graph.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ScheduleSupportChatNotificationWorker_AssistedFactory_Impl implements ScheduleSupportChatNotificationWorker_AssistedFactory {
  /**
   * Shared by every create call on this instance, so all workers it builds resolve their
   * dependencies through the same providers.
   */
  private final ScheduleSupportChatNotificationWorker_Factory delegateFactory;

  ScheduleSupportChatNotificationWorker_AssistedFactory_Impl(
      ScheduleSupportChatNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScheduleSupportChatNotificationWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<ScheduleSupportChatNotificationWorker_AssistedFactory> create(
      ScheduleSupportChatNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduleSupportChatNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's own Provider interface. Either way, one
   * implementation instance is wrapped and returned on each get.
   */
  public static dagger.internal.Provider<ScheduleSupportChatNotificationWorker_AssistedFactory> createFactoryProvider(
      ScheduleSupportChatNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduleSupportChatNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
