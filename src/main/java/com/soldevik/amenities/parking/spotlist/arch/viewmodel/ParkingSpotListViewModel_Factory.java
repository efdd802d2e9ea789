/*
 * Builds ParkingSpotListViewModel objects from three providers. The constructor or create() stores
 * the providers. Each get() call asks every provider for a value and hands the three values to
 * newInstance, which calls the ViewModel constructor, so every get() returns a new ViewModel.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel;

import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker;
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingSpotListViewModel_Factory implements Factory<ParkingSpotListViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is fetched until get() runs, and
   * every get() asks them again.
   */
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ParkingSpotListItemMapper> parkingSpotListItemMapperProvider;

  private final Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider;

  public ParkingSpotListViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ParkingSpotListItemMapper> parkingSpotListItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.parkingSpotListItemMapperProvider = parkingSpotListItemMapperProvider;
    this.parkingInformationAnalyticsTrackerProvider = parkingInformationAnalyticsTrackerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the use case is requested first, then the mapper,
   * then the tracker. If one provider throws, the later ones are not asked and no ViewModel is
   * built.
   */
  @Override
  public ParkingSpotListViewModel get() {
    return newInstance(getReservationUseCaseProvider.get(), parkingSpotListItemMapperProvider.get(), parkingInformationAnalyticsTrackerProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are stored as given.
   */
  public static ParkingSpotListViewModel_Factory create(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ParkingSpotListItemMapper> parkingSpotListItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider) {
    return new ParkingSpotListViewModel_Factory(getReservationUseCaseProvider, parkingSpotListItemMapperProvider, parkingInformationAnalyticsTrackerProvider);
  }

  /**
   * Builds a ViewModel straight from values already in hand, with no providers involved.
   */
  public static ParkingSpotListViewModel newInstance(GetReservationUseCase getReservationUseCase,
      ParkingSpotListItemMapper parkingSpotListItemMapper,
      ParkingInformationAnalyticsTracker parkingInformationAnalyticsTracker) {
    return new ParkingSpotListViewModel(getReservationUseCase, parkingSpotListItemMapper, parkingInformationAnalyticsTracker);
  }
}
