/*
 * Builds PropertyPhotosPreviewMapper objects for Dagger: the factory keeps a Provider of
 * DynamicUrlCreator, and each get call asks that provider for a creator and hands it to
 * newInstance, which calls the mapper's constructor.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items;

import com.soldevik.densityurl.DynamicUrlCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPhotosPreviewMapper_Factory implements Factory<PropertyPhotosPreviewMapper> {
  private final Provider<DynamicUrlCreator> dynamicUrlCreatorProvider;

  public PropertyPhotosPreviewMapper_Factory(
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    this.dynamicUrlCreatorProvider = dynamicUrlCreatorProvider;
  }

  @Override
  public PropertyPhotosPreviewMapper get() {
    // Each call yields a new mapper; the creator inside may be shared or fresh depending on how
    // its provider is scoped.
    return newInstance(dynamicUrlCreatorProvider.get());
  }

  public static PropertyPhotosPreviewMapper_Factory create(
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    return new PropertyPhotosPreviewMapper_Factory(dynamicUrlCreatorProvider);
  }

  public static PropertyPhotosPreviewMapper newInstance(DynamicUrlCreator dynamicUrlCreator) {
    return new PropertyPhotosPreviewMapper(dynamicUrlCreator);
  }
}
