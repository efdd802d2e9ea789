/*
 * Sets the bgImageLoader field of a PreviewPhotosActivity. On each call, injectMembers reads one
 * BGImageLoader from the provider and passes it to injectBgImageLoader, a static setter that can
 * also take a loader directly. The field is assigned on the instance, so it must be reachable from
 * this package.
 */
package com.soldevik.guestapp.features.attachments.preview.photos;

import com.soldevik.guestapp.core.imageload.BGImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPhotosActivity_MembersInjector implements MembersInjector<PreviewPhotosActivity> {
  private final Provider<BGImageLoader> bgImageLoaderProvider;

  public PreviewPhotosActivity_MembersInjector(Provider<BGImageLoader> bgImageLoaderProvider) {
    this.bgImageLoaderProvider = bgImageLoaderProvider;
  }

  public static MembersInjector<PreviewPhotosActivity> create(
      Provider<BGImageLoader> bgImageLoaderProvider) {
    return new PreviewPhotosActivity_MembersInjector(bgImageLoaderProvider);
  }

  @Override
  public void injectMembers(PreviewPhotosActivity instance) {
    injectBgImageLoader(instance, bgImageLoaderProvider.get());
  }

  public static void injectBgImageLoader(PreviewPhotosActivity instance,
      BGImageLoader bgImageLoader) {
    instance.bgImageLoader = bgImageLoader;
  }
}
