/*
 * Builds ThirdPartyParkingDetailsViewModel objects from four providers. The constructor or
 * create() stores the providers. Each get() resolves all four and passes them to newInstance,
 * which calls the ViewModel constructor with the same order of arguments, so every get() returns a
 * new ViewModel.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel;

import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker;
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase;
import com.soldevik.amenities.parking.thirdparty.arch.GetThirdPartyParkingUseCase;
import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyParkingDetailsViewModel_Factory implements Factory<ThirdPartyParkingDetailsViewModel> {
  /**
   * Providers rather than values are stored, so nothing is fetched when the factory is built, and
   * each get() asks every provider again.
   */
  private final Provider<GetThirdPartyParkingUseCase> getThirdPartyParkingUseCaseProvider;

  private final Provider<ThirdPartyParkingDetailsItemMapper> thirdPartyParkingDetailsItemMapperProvider;

  private final Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider;

  private final Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider;

  public ThirdPartyParkingDetailsViewModel_Factory(
      Provider<GetThirdPartyParkingUseCase> getThirdPartyParkingUseCaseProvider,
      Provider<ThirdPartyParkingDetailsItemMapper> thirdPartyParkingDetailsItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider,
      Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider) {
    this.getThirdPartyParkingUseCaseProvider = getThirdPartyParkingUseCaseProvider;
    this.thirdPartyParkingDetailsItemMapperProvider = thirdPartyParkingDetailsItemMapperProvider;
    this.parkingInformationAnalyticsTrackerProvider = parkingInformationAnalyticsTrackerProvider;
    this.getParkingEtaUseCaseProvider = getParkingEtaUseCaseProvider;
  }

  /**
   * Arguments resolve left to right: parking use case, item mapper, analytics tracker, then ETA
   * use case. If a provider throws, the ones after it are never asked and no ViewModel is created.
   */
  @Override
  public ThirdPartyParkingDetailsViewModel get() {
    return newInstance(getThirdPartyParkingUseCaseProvider.get(), thirdPartyParkingDetailsItemMapperProvider.get(), parkingInformationAnalyticsTrackerProvider.get(), getParkingEtaUseCaseProvider.get());
  }

  /**
   * Only wraps the constructor; none of the providers is called here.
   */
  public static ThirdPartyParkingDetailsViewModel_Factory create(
      Provider<GetThirdPartyParkingUseCase> getThirdPartyParkingUseCaseProvider,
      Provider<ThirdPartyParkingDetailsItemMapper> thirdPartyParkingDetailsItemMapperProvider,
      Provider<ParkingInformationAnalyticsTracker> parkingInformationAnalyticsTrackerProvider,
      Provider<GetParkingEtaUseCase> getParkingEtaUseCaseProvider) {
    return new ThirdPartyParkingDetailsViewModel_Factory(getThirdPartyParkingUseCaseProvider, thirdPartyParkingDetailsItemMapperProvider, parkingInformationAnalyticsTrackerProvider, getParkingEtaUseCaseProvider);
  }

  /**
   * Constructs the ViewModel from values already in hand, bypassing providers. The parameter order
   * must match the ViewModel constructor; since the four parameter types differ, a swapped pair
   * would not compile.
   */
  public static ThirdPartyParkingDetailsViewModel newInstance(
      GetThirdPartyParkingUseCase getThirdPartyParkingUseCase,
      ThirdPartyParkingDetailsItemMapper thirdPartyParkingDetailsItemMapper,
      ParkingInformationAnalyticsTracker parkingInformationAnalyticsTracker,
      GetParkingEtaUseCase getParkingEtaUseCase) {
    return new ThirdPartyParkingDetailsViewModel(getThirdPartyParkingUseCase, thirdPartyParkingDetailsItemMapper, parkingInformationAnalyticsTracker, getParkingEtaUseCase);
  }
}
