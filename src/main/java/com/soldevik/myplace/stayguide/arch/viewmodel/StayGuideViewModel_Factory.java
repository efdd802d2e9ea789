/*
 * Builds StayGuideViewModel instances from four providers, one for each constructor argument. The
 * constructor or create stores the providers. Each get call then asks every provider for a value
 * and passes the four values, in constructor order, to newInstance, which calls the view-model
 * constructor. The class keeps no state besides the providers, so each get call builds a new view
 * model.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel;

import com.soldevik.amenities.arch.GetAmenitiesUseCase;
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker;
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StayGuideViewModel_Factory implements Factory<StayGuideViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider;

  private final Provider<StayGuideItemMapper> stayGuideItemMapperProvider;

  private final Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider;

  public StayGuideViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<StayGuideItemMapper> stayGuideItemMapperProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getAmenitiesUseCaseProvider = getAmenitiesUseCaseProvider;
    this.stayGuideItemMapperProvider = stayGuideItemMapperProvider;
    this.myPlaceAnalyticsTrackerProvider = myPlaceAnalyticsTrackerProvider;
  }

  @Override
  public StayGuideViewModel get() {
    // The providers are asked on every call rather than once at construction, so dependencies are
    // only resolved when a view model is requested. Whatever each provider returns is passed
    // through unchecked.
    return newInstance(getReservationUseCaseProvider.get(), getAmenitiesUseCaseProvider.get(), stayGuideItemMapperProvider.get(), myPlaceAnalyticsTrackerProvider.get());
  }

  public static StayGuideViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAmenitiesUseCase> getAmenitiesUseCaseProvider,
      Provider<StayGuideItemMapper> stayGuideItemMapperProvider,
      Provider<MyPlaceAnalyticsTracker> myPlaceAnalyticsTrackerProvider) {
    return new StayGuideViewModel_Factory(getReservationUseCaseProvider, getAmenitiesUseCaseProvider, stayGuideItemMapperProvider, myPlaceAnalyticsTrackerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this to skip the providers. The argument
   * order must match the StayGuideViewModel constructor, because the values are passed through by
   * position.
   */
  public static StayGuideViewModel newInstance(GetReservationUseCase getReservationUseCase,
      GetAmenitiesUseCase getAmenitiesUseCase, StayGuideItemMapper stayGuideItemMapper,
      MyPlaceAnalyticsTracker myPlaceAnalyticsTracker) {
    return new StayGuideViewModel(getReservationUseCase, getAmenitiesUseCase, stayGuideItemMapper, myPlaceAnalyticsTracker);
  }
}
