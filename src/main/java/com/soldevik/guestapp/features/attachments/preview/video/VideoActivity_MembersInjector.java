/*
 * Sets the mediaSourceFactory field of a VideoActivity. On each call, injectMembers fetches one
 * MediaSourceFactory from the provider and assigns it through the static injectMediaSourceFactory.
 * Callers may also use that setter with an object they built themselves.
 */
package com.soldevik.guestapp.features.attachments.preview.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  public VideoActivity_MembersInjector(Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    return new VideoActivity_MembersInjector(mediaSourceFactoryProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    injectMediaSourceFactory(instance, mediaSourceFactoryProvider.get());
  }

  public static void injectMediaSourceFactory(VideoActivity instance,
      MediaSourceFactory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }
}
