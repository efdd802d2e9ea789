/*
 * Builds MediaSourceFactory objects from the Application and an ExoPlayer Cache. Each get() takes
 * one value from each provider, application first, and passes both to newInstance, which calls the
 * constructor. create just stores the providers, and newInstance serves callers who already hold
 * both values.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSourceFactory_Factory implements Factory<MediaSourceFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  public MediaSourceFactory_Factory(Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MediaSourceFactory get() {
    return newInstance(applicationProvider.get(), cacheProvider.get());
  }

  public static MediaSourceFactory_Factory create(Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    return new MediaSourceFactory_Factory(applicationProvider, cacheProvider);
  }

  public static MediaSourceFactory newInstance(Application application, Cache cache) {
    return new MediaSourceFactory(application, cache);
  }
}
