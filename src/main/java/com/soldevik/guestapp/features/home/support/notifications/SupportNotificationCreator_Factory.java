/*
 * Lets Dagger build SupportNotificationCreator by holding one Provider for each of its four
 * constructor dependencies. Dagger calls create once to wire the providers into a factory. After
 * that, each get() pulls a value from every provider and hands the values to newInstance, which
 * calls the constructor directly. The factory keeps only the four final provider references and no
 * other state, so it holds nothing between calls to get().
 */
package com.soldevik.guestapp.features.home.support.notifications;

import android.app.Application;

import com.soldevik.guestapp.core.notifications.ChannelCreator;
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationPartBuilder;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNotificationCreator_Factory implements Factory<SupportNotificationCreator> {
  /**
   * Source of the Application passed as the first constructor argument; it is queried again on
   * every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ChannelCreator> channelCreatorProvider;

  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  private final Provider<SupportNotificationPartBuilder> supportNotificationPartBuilderProvider;

  public SupportNotificationCreator_Factory(Provider<Application> applicationProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<SupportNotificationPartBuilder> supportNotificationPartBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.supportNotificationPartBuilderProvider = supportNotificationPartBuilderProvider;
  }

  @Override
  public SupportNotificationCreator get() {
    // The arguments are positional, so this order must match the parameter order of newInstance
    // and of the SupportNotificationCreator constructor. Swapping two arguments of the same type
    // would compile but wire the wrong objects. Each call builds a new SupportNotificationCreator.
    return newInstance(applicationProvider.get(), channelCreatorProvider.get(), backgroundSchedulerProvider.get(), supportNotificationPartBuilderProvider.get());
  }

  public static SupportNotificationCreator_Factory create(Provider<Application> applicationProvider,
      Provider<ChannelCreator> channelCreatorProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider,
      Provider<SupportNotificationPartBuilder> supportNotificationPartBuilderProvider) {
    return new SupportNotificationCreator_Factory(applicationProvider, channelCreatorProvider, backgroundSchedulerProvider, supportNotificationPartBuilderProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds the four dependencies can construct
   * the creator the same way the factory does.
   */
  public static SupportNotificationCreator newInstance(Application application,
      ChannelCreator channelCreator, BackgroundScheduler backgroundScheduler,
      SupportNotificationPartBuilder supportNotificationPartBuilder) {
    return new SupportNotificationCreator(application, channelCreator, backgroundScheduler, supportNotificationPartBuilder);
  }
}
