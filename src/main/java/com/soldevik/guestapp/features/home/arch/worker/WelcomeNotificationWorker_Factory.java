/*
 * Builds WelcomeNotificationWorker instances by combining two runtime arguments, the application
 * context and WorkManager's worker parameters, with three dependencies drawn from injected
 * providers. The assisted factory implementation calls get, which resolves each provider and hands
 * everything to newInstance, the only place that calls the worker constructor. A component builds
 * this factory from its provider bindings through the static create method.
 */
package com.soldevik.guestapp.features.home.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.guestapp.core.notifications.ChannelCreator;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.pushnotification.PushNotificationManager;

import javax.inject.Provider;

public final class WelcomeNotificationWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ChannelCreator> channelCreatorProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public WelcomeNotificationWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  /**
   * Providers are queried at call time rather than at construction, so each worker receives
   * whatever instances the bindings yield at that moment.
   */
  public WelcomeNotificationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appCoroutineDispatchersProvider.get(), channelCreatorProvider.get(), pushNotificationManagerProvider.get());
  }

  public static WelcomeNotificationWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new WelcomeNotificationWorker_Factory(appCoroutineDispatchersProvider, channelCreatorProvider, pushNotificationManagerProvider);
  }

  /**
   * Arguments reach the worker constructor in the order context, parameters, dispatchers, channel
   * creator, push manager; a change to that constructor needs a matching change here.
   */
  public static WelcomeNotificationWorker newInstance(Context appContext,
      WorkerParameters workerParams, AppCoroutineDispatchers appCoroutineDispatchers,
      ChannelCreator channelCreator, PushNotificationManager pushNotificationManager) {
    return new WelcomeNotificationWorker(appContext, workerParams, appCoroutineDispatchers, channelCreator, pushNotificationManager);
  }
}
