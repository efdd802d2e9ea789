/*
 * Builds ChannelCreator objects for Dagger from an Application. create only stores the provider,
 * and the Application is fetched when get() runs. newInstance lets callers that already hold an
 * Application skip the provider entirely.
 */
package com.soldevik.guestapp.core.notifications;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCreator_Factory implements Factory<ChannelCreator> {
  private final Provider<Application> applicationProvider;

  public ChannelCreator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelCreator get() {
    return newInstance(applicationProvider.get());
  }

  public static ChannelCreator_Factory create(Provider<Application> applicationProvider) {
    return new ChannelCreator_Factory(applicationProvider);
  }

  public static ChannelCreator newInstance(Application application) {
    return new ChannelCreator(application);
  }
}
