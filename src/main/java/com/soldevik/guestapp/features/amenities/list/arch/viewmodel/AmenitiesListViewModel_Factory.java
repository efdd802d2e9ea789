/*
 * Builds AmenitiesListViewModel instances for Dagger. The factory holds four providers, one per
 * constructor argument. Each get call asks every provider for a value and passes the four values
 * to newInstance, which calls the view model's constructor. The static create method wraps a set
 * of providers in a new factory. newInstance can also be called directly when all four arguments
 * are already resolved, skipping the providers.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel;

import com.soldevik.amenities.arch.GetAmenitiesUseCase;
import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItemMapper;
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmenitiesListViewModel_Factory implements Factory<AmenitiesListViewModel> {
  /**
   * The four providers are stored in the same order as the view model's constructor parameters,
   * and get reads them in that order.
   */
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider;

  private final Provider<AmenityItemMapper> amenityItemMapperProvider;

  private final Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider;

  public AmenitiesListViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<AmenityItemMapper> amenityItemMapperProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getAmenitiesUseCaseProvider = getAmenitiesUseCaseProvider;
    this.amenityItemMapperProvider = amenityItemMapperProvider;
    this.myPlaceAnalyticsTrackerProvider = myPlaceAnalyticsTrackerProvider;
  }

  @Override
  public AmenitiesListViewModel get() {
    // Each call constructs a new view model. Whether the use cases, mapper and tracker are shared
    // between view models depends on how each provider is bound, not on this factory.
    return newInstance(getReservationUseCaseProvider.get(), getAmenitiesUseCaseProvider.get(), amenityItemMapperProvider.get(), myPlaceAnalyticsTrackerProvider.get());
  }

  /**
   * Returns a new factory over the given providers, the same as calling the constructor.
   */
  public static AmenitiesListViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<AmenityItemMapper> amenityItemMapperProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    return new AmenitiesListViewModel_Factory(getReservationUseCaseProvider, getAmenitiesUseCaseProvider, amenityItemMapperProvider, myPlaceAnalyticsTrackerProvider);
  }

  /**
   * The arguments are passed straight to the constructor in this order: reservation use case,
   * amenities use case, item mapper, analytics tracker.
   */
  public static AmenitiesListViewModel newInstance(GetReservationUseCase getReservationUseCase,
      GetAmenitiesUseCase getAmenitiesUseCase, AmenityItemMapper amenityItemMapper,
      MyPlaceAnalyticsTracker myPlaceAnalyticsTracker) {
    return new AmenitiesListViewModel(getReservationUseCase, getAmenitiesUseCase, amenityItemMapper, myPlaceAnalyticsTracker);
  }
}
