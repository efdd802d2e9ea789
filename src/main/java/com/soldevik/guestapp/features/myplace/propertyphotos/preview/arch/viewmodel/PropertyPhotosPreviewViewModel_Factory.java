/*
 * Creates PropertyPhotosPreviewViewModel for Dagger from a GetPropertyPhotosUseCase provider and a
 * PropertyPhotosPreviewMapper provider. The use case type is the same one PropertyPhotosViewModel
 * receives. get takes one value from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel;

import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCase;
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PropertyPhotosPreviewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPhotosPreviewViewModel_Factory implements Factory<PropertyPhotosPreviewViewModel> {
  private final Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider;

  private final Provider<PropertyPhotosPreviewMapper> propertyPhotosPreviewMapperProvider;

  public PropertyPhotosPreviewViewModel_Factory(
      Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider,
      Provider<PropertyPhotosPreviewMapper> propertyPhotosPreviewMapperProvider) {
    this.getPropertyPhotosUseCaseProvider = getPropertyPhotosUseCaseProvider;
    this.propertyPhotosPreviewMapperProvider = propertyPhotosPreviewMapperProvider;
  }

  @Override
  public PropertyPhotosPreviewViewModel get() {
    // The order must match the constructor: use case, then preview mapper. Values come from the
    // providers on every call, so each view model gets whatever the providers return at that
    // moment.
    return newInstance(getPropertyPhotosUseCaseProvider.get(), propertyPhotosPreviewMapperProvider.get());
  }

  public static PropertyPhotosPreviewViewModel_Factory create(
      Provider<GetPropertyPhotosUseCase> getPropertyPhotosUseCaseProvider,
      Provider<PropertyPhotosPreviewMapper> propertyPhotosPreviewMapperProvider) {
    return new PropertyPhotosPreviewViewModel_Factory(getPropertyPhotosUseCaseProvider, propertyPhotosPreviewMapperProvider);
  }

  /**
   * Static route for callers that already hold both dependencies. No provider lookup happens.
   */
  public static PropertyPhotosPreviewViewModel newInstance(
      GetPropertyPhotosUseCase getPropertyPhotosUseCase,
      PropertyPhotosPreviewMapper propertyPhotosPreviewMapper) {
    return new PropertyPhotosPreviewViewModel(getPropertyPhotosUseCase, propertyPhotosPreviewMapper);
  }
}
