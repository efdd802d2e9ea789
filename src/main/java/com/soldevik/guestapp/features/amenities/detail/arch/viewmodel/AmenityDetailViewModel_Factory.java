/*
 * Creates AmenityDetailViewModel instances from three providers: a details use case, an item
 * factory and an analytics tracker. create() only wraps the providers, so nothing is resolved or
 * built until get() runs. get() resolves each provider at call time and passes the results to
 * newInstance, which calls the constructor directly.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel;

import com.soldevik.amenities.arch.GetAmenityDetailsUseCase;
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemFactory;
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmenityDetailViewModel_Factory implements Factory<AmenityDetailViewModel> {
  /**
   * The providers are kept unresolved so that each get() fetches its bindings then. Any scoping
   * comes from the provider, not from this class.
   */
  private final Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider;

  private final Provider<AmenityDetailItemFactory> amenityDetailItemFactoryProvider;

  private final Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider;

  public AmenityDetailViewModel_Factory(
      Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider,
      Provider<AmenityDetailItemFactory> amenityDetailItemFactoryProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    this.getAmenityDetailsUseCaseProvider = getAmenityDetailsUseCaseProvider;
    this.amenityDetailItemFactoryProvider = amenityDetailItemFactoryProvider;
    this.myPlaceAnalyticsTrackerProvider = myPlaceAnalyticsTrackerProvider;
  }

  @Override
  public AmenityDetailViewModel get() {
    // The providers are resolved in the order of the constructor's arguments, and a new view model
    // is returned on every call.
    return newInstance(getAmenityDetailsUseCaseProvider.get(), amenityDetailItemFactoryProvider.get(), myPlaceAnalyticsTrackerProvider.get());
  }

  public static AmenityDetailViewModel_Factory create(
      Provider<GetAmenityDetailsUseCase> getAmenityDetailsUseCaseProvider,
      Provider<AmenityDetailItemFactory> amenityDetailItemFactoryProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    return new AmenityDetailViewModel_Factory(getAmenityDetailsUseCaseProvider, amenityDetailItemFactoryProvider, myPlaceAnalyticsTrackerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory instance.
   */
  public static AmenityDetailViewModel newInstance(GetAmenityDetailsUseCase getAmenityDetailsUseCase,
      AmenityDetailItemFactory amenityDetailItemFactory,
      MyPlaceAnalyticsTracker myPlaceAnalyticsTracker) {
    return new AmenityDetailViewModel(getAmenityDetailsUseCase, amenityDetailItemFactory, myPlaceAnalyticsTracker);
  }
}
