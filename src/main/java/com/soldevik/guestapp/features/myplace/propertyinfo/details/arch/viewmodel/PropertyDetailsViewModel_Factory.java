/*
 * Supplies PropertyDetailsViewModel to Dagger by wrapping one GetPropertyDetailUseCase provider
 * and handing its value to the view model constructor.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel;

import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.GetPropertyDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyDetailsViewModel_Factory implements Factory<PropertyDetailsViewModel> {
  private final Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider;

  public PropertyDetailsViewModel_Factory(
      Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider) {
    this.getPropertyDetailUseCaseProvider = getPropertyDetailUseCaseProvider;
  }

  @Override
  public PropertyDetailsViewModel get() {
    // Every call builds a new view model. The use case comes from the provider each time, so
    // whether two view models share one use case depends on that provider.
    return newInstance(getPropertyDetailUseCaseProvider.get());
  }

  public static PropertyDetailsViewModel_Factory create(
      Provider<GetPropertyDetailUseCase> getPropertyDetailUseCaseProvider) {
    return new PropertyDetailsViewModel_Factory(getPropertyDetailUseCaseProvider);
  }

  public static PropertyDetailsViewModel newInstance(
      GetPropertyDetailUseCase getPropertyDetailUseCase) {
    return new PropertyDetailsViewModel(getPropertyDetailUseCase);
  }
}
