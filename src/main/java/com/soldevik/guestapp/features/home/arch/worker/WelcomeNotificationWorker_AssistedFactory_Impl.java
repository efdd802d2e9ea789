/*
 * Implements the welcome worker's assisted factory by forwarding each create call to a
 * WelcomeNotificationWorker_Factory, which supplies the injected dependencies. The two static
 * methods wrap one instance of this class in a provider, one for each Provider type Dagger uses.
 */
package com.soldevik.guestapp.features.home.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WelcomeNotificationWorker_AssistedFactory_Impl implements WelcomeNotificationWorker_AssistedFactory {
  private final WelcomeNotificationWorker_Factory delegateFactory;

  WelcomeNotificationWorker_AssistedFactory_Impl(WelcomeNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WelcomeNotificationWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and parameters pass through unchanged. The delegate resolves the other three
    // constructor arguments from its providers on every call, so each call yields a new worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<WelcomeNotificationWorker_AssistedFactory> create(
      WelcomeNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WelcomeNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Differs from create only in returning dagger.internal.Provider; its get always hands back the
   * one wrapper built here.
   */
  public static dagger.internal.Provider<WelcomeNotificationWorker_AssistedFactory> createFactoryProvider(
      WelcomeNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WelcomeNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
