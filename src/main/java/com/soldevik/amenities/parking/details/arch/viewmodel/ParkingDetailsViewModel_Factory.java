/*
 * Builds ParkingDetailsViewModel objects for Dagger from seven dependencies: video fetching and
 * observing, reservation lookup, parking lookup, item mapping, analytics tracking and parking ETA.
 * Each dependency is held as a provider, so nothing is resolved until get runs. get resolves every
 * provider and passes the results to newInstance, which calls the view model constructor. create
 * gives the same factory as the constructor, and newInstance lets callers build a view model from
 * dependencies they already hold, without providers.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel;

import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker;
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase;
import com.soldevik.amenities.parking.details.arch.GetBluegroundParkingUseCase;
import com.soldevik.amenities.parking.details.ui.items.ParkingDetailsItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.videos.arch.FetchVideosUseCase;
import com.soldevik.videos.arch.ObserveVideosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingDetailsViewModel_Factory implements Factory<ParkingDetailsViewModel> {
  // The seven provider fields follow the view model constructor's parameter order, which get
  // relies on when it forwards their values.
  private final Provider<FetchVideosUseCase> fetchVideosUseCaseProvider;

  private final Provider<ObserveVideosUseCase> observeVideosUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetBluegroundParkingUseCase> getBluegroundParkingUseCaseProvider;

  private final Provider<ParkingDetailsItemMapper> parkingDetailsItemMapperProvider;

  private final Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider;

  private final Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider;

  // Only stores the providers. Because no dependency is built here, the factory can exist before
  // its dependencies are ready.
  public ParkingDetailsViewModel_Factory(
      Provider<FetchVideosUseCase> fetchVideosUseCaseProvider,
      Provider<ObserveVideosUseCase> observeVideosUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetBluegroundParkingUseCase> getBluegroundParkingUseCaseProvider,
      Provider<ParkingDetailsItemMapper> parkingDetailsItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider,
      Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider) {
    this.fetchVideosUseCaseProvider = fetchVideosUseCaseProvider;
    this.observeVideosUseCaseProvider = observeVideosUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getBluegroundParkingUseCaseProvider = getBluegroundParkingUseCaseProvider;
    this.parkingDetailsItemMapperProvider = parkingDetailsItemMapperProvider;
    this.parkingInformationAnalyticsTrackerProvider = parkingInformationAnalyticsTrackerProvider;
    this.getParkingEtaUseCaseProvider = getParkingEtaUseCaseProvider;
  }

  @Override
  public ParkingDetailsViewModel get() {
    // Resolves all seven providers in field order on every call, so each view model receives
    // whatever each provider yields at that moment. A provider that throws stops construction
    // before any view model exists.
    return newInstance(fetchVideosUseCaseProvider.get(), observeVideosUseCaseProvider.get(), getReservationUseCaseProvider.get(), getBluegroundParkingUseCaseProvider.get(), parkingDetailsItemMapperProvider.get(), parkingInformationAnalyticsTrackerProvider.get(), getParkingEtaUseCaseProvider.get());
  }

  // Same result as calling the constructor with the same seven providers, kept as a static entry
  // point for wiring code.
  public static ParkingDetailsViewModel_Factory create(
      Provider<FetchVideosUseCase> fetchVideosUseCaseProvider,
      Provider<ObserveVideosUseCase> observeVideosUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetBluegroundParkingUseCase> getBluegroundParkingUseCaseProvider,
      Provider<ParkingDetailsItemMapper> parkingDetailsItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider,
      Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider) {
    return new ParkingDetailsViewModel_Factory(fetchVideosUseCaseProvider, observeVideosUseCaseProvider, getReservationUseCaseProvider, getBluegroundParkingUseCaseProvider, parkingDetailsItemMapperProvider, parkingInformationAnalyticsTrackerProvider, getParkingEtaUseCaseProvider);
  }

  // Forwards the arguments in their parameter order. Because the seven parameter types all differ,
  // passing them in the wrong order fails to compile rather than handing the view model the wrong
  // dependency.
  public static ParkingDetailsViewModel newInstance(FetchVideosUseCase fetchVideosUseCase,
      ObserveVideosUseCase observeVideosUseCase, GetReservationUseCase getReservationUseCase,
      GetBluegroundParkingUseCase getBluegroundParkingUseCase,
      ParkingDetailsItemMapper parkingDetailsItemMapper,
      ParkingInformationAnalyticsTracker parkingInformationAnalyticsTracker,
      GetParkingEtaUseCase getParkingEtaUseCase) {
    return new ParkingDetailsViewModel(fetchVideosUseCase, observeVideosUseCase, getReservationUseCase, getBluegroundParkingUseCase, parkingDetailsItemMapper, parkingInformationAnalyticsTracker, getParkingEtaUseCase);
  }
}
