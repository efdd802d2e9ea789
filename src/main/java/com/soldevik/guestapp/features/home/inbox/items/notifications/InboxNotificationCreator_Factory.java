/*
 * Builds InboxNotificationCreator objects for Dagger from six providers: an Application, a channel
 * creator, a push notification manager, a part builder, a worker launcher and a background
 * scheduler. The constructor or create stores the providers. Each get call pulls one value from
 * every provider, left to right, and passes them to newInstance, which calls the creator's
 * constructor directly. Nothing is cached here, so every get returns a new creator.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications;

import android.app.Application;

import com.soldevik.guestapp.core.notifications.ChannelCreator;
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.InboxNotificationWorkerLauncher;
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationPartBuilder;
import com.soldevik.pushnotification.PushNotificationManager;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxNotificationCreator_Factory implements Factory<InboxNotificationCreator> {
  /**
   * The fields hold providers rather than values, so no dependency is resolved when the factory is
   * built, only when get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ChannelCreator> channelCreatorProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<InboxNotificationPartBuilder> inboxNotificationPartBuilderProvider;

  private final Provider<InboxNotificationWorkerLauncher> inboxNotificationWorkerLauncherProvider;

  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  public InboxNotificationCreator_Factory(Provider<Application> applicationProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<InboxNotificationPartBuilder> inboxNotificationPartBuilderProvider,
      Provider<InboxNotificationWorkerLauncher> inboxNotificationWorkerLauncherProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.inboxNotificationPartBuilderProvider = inboxNotificationPartBuilderProvider;
    this.inboxNotificationWorkerLauncherProvider = inboxNotificationWorkerLauncherProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  @Override
  public InboxNotificationCreator get() {
    // The values are fetched in the constructor's parameter order on every call. If any provider
    // throws, the later providers are not called and no creator is built.
    return newInstance(applicationProvider.get(), channelCreatorProvider.get(), pushNotificationManagerProvider.get(), inboxNotificationPartBuilderProvider.get(), inboxNotificationWorkerLauncherProvider.get(), backgroundSchedulerProvider.get());
  }

  /**
   * This static entry point matches the constructor. Unlike the feedback factories, it returns a
   * new factory on each call instead of a shared one, because each factory carries the providers
   * it was given.
   */
  public static InboxNotificationCreator_Factory create(
      Provider<Application> applicationProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<InboxNotificationPartBuilder> inboxNotificationPartBuilderProvider,
      Provider<InboxNotificationWorkerLauncher> inboxNotificationWorkerLauncherProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider) {
    return new InboxNotificationCreator_Factory(applicationProvider, channelCreatorProvider, pushNotificationManagerProvider, inboxNotificationPartBuilderProvider, inboxNotificationWorkerLauncherProvider, backgroundSchedulerProvider);
  }

  /**
   * Builds a creator from ready values without touching any provider. Callers that already hold
   * all six dependencies can use it and skip the factory.
   */
  public static InboxNotificationCreator newInstance(Application application,
      ChannelCreator channelCreator, PushNotificationManager pushNotificationManager,
      InboxNotificationPartBuilder inboxNotificationPartBuilder,
      InboxNotificationWorkerLauncher inboxNotificationWorkerLauncher,
      BackgroundScheduler backgroundScheduler) {
    return new InboxNotificationCreator(application, channelCreator, pushNotificationManager, inboxNotificationPartBuilder, inboxNotificationWorkerLauncher, backgroundScheduler);
  }
}
