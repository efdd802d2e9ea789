/*
 * Creates PropertyPhotosViewModel for Dagger from a GetPropertyPhotosUseCase provider and a
 * PropertyPhotoItemMapper provider. create wraps the two providers in a factory. get pulls one
 * value from each and hands them to newInstance, which calls the constructor. Callers already
 * holding both objects can call newInstance directly.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel;

import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCase;
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPhotosViewModel_Factory implements Factory<PropertyPhotosViewModel> {
  private final Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider;

  private final Provider<PropertyPhotoItemMapper> propertyPhotoItemMapperProvider;

  public PropertyPhotosViewModel_Factory(
      Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider,
      Provider<PropertyPhotoItemMapper> propertyPhotoItemMapperProvider) {
    this.getPropertyPhotosUseCaseProvider = getPropertyPhotosUseCaseProvider;
    this.propertyPhotoItemMapperProvider = propertyPhotoItemMapperProvider;
  }

  @Override
  public PropertyPhotosViewModel get() {
    // Arguments keep constructor order: use case first, then mapper. The two types differ, so
    // swapping the providers would not compile.
    return newInstance(getPropertyPhotosUseCaseProvider.get(), propertyPhotoItemMapperProvider.get());
  }

  public static PropertyPhotosViewModel_Factory create(
      Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider,
      Provider<PropertyPhotoItemMapper> propertyPhotoItemMapperProvider) {
    return new PropertyPhotosViewModel_Factory(getPropertyPhotosUseCaseProvider, propertyPhotoItemMapperProvider);
  }

  /**
   * Bypasses the providers, so no lookup happens here.
   */
  public static PropertyPhotosViewModel newInstance(GetPropertyPhotosUseCase getPropertyPhotosUseCase,
      PropertyPhotoItemMapper propertyPhotoItemMapper) {
    return new PropertyPhotosViewModel(getPropertyPhotosUseCase, propertyPhotoItemMapper);
  }
}
