/*
 * Produces PropertyPhotoItemMapper instances for Dagger from a DynamicUrlCreator provider,
 * building a new mapper on each get call.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items;

import com.soldevik.densityurl.DynamicUrlCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPhotoItemMapper_Factory implements Factory<PropertyPhotoItemMapper> {
  private final Provider<DynamicUrlCreator> dynamicUrlCreatorProvider;

  public PropertyPhotoItemMapper_Factory(Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    this.dynamicUrlCreatorProvider = dynamicUrlCreatorProvider;
  }

  @Override
  public PropertyPhotoItemMapper get() {
    // The creator is fetched when get runs and is not stored, so the factory itself never holds a
    // DynamicUrlCreator.
    return newInstance(dynamicUrlCreatorProvider.get());
  }

  public static PropertyPhotoItemMapper_Factory create(
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider) {
    return new PropertyPhotoItemMapper_Factory(dynamicUrlCreatorProvider);
  }

  public static PropertyPhotoItemMapper newInstance(DynamicUrlCreator dynamicUrlCreator) {
    return new PropertyPhotoItemMapper(dynamicUrlCreator);
  }
}
