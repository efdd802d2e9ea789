/*
 * Produces InvalidateRemoteCacheNotificationCreator instances through Dagger's Factory interface.
 * The RemoteConfiguration provider given to create is held unchanged and queried only inside
 * get(). get() passes that result to newInstance, which calls the constructor.
 */
package com.soldevik.guestapp.core.notifications.firebase;

import com.soldevik.configuration.RemoteConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateRemoteCacheNotificationCreator_Factory implements Factory<InvalidateRemoteCacheNotificationCreator> {
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public InvalidateRemoteCacheNotificationCreator_Factory(
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public InvalidateRemoteCacheNotificationCreator get() {
    // Each call constructs a fresh creator; whether the RemoteConfiguration is shared depends on
    // the provider, not on this class.
    return newInstance(remoteConfigurationProvider.get());
  }

  public static InvalidateRemoteCacheNotificationCreator_Factory create(
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new InvalidateRemoteCacheNotificationCreator_Factory(remoteConfigurationProvider);
  }

  public static InvalidateRemoteCacheNotificationCreator newInstance(
      RemoteConfiguration remoteConfiguration) {
    return new InvalidateRemoteCacheNotificationCreator(remoteConfiguration);
  }
}
