/*
 * Builds TelephoneAmenityViewModel instances for Dagger from two providers: one for the
 * reservation use case and one for the navigator. get reads both providers and passes their values
 * to newInstance, which calls the constructor. create returns a new factory over the given
 * providers.
 */
package com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel;

import com.soldevik.navigation.Navigator;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephoneAmenityViewModel_Factory implements Factory<TelephoneAmenityViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  public TelephoneAmenityViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TelephoneAmenityViewModel get() {
    // The reservation use case is read before the navigator, matching the constructor's parameter
    // order.
    return newInstance(getReservationUseCaseProvider.get(), navigatorProvider.get());
  }

  public static TelephoneAmenityViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    return new TelephoneAmenityViewModel_Factory(getReservationUseCaseProvider, navigatorProvider);
  }

  /**
   * Can be called directly when both arguments are already resolved, bypassing the providers.
   */
  public static TelephoneAmenityViewModel newInstance(
      GetReservationUseCase getReservationUseCase, Navigator navigator) {
    return new TelephoneAmenityViewModel(getReservationUseCase, navigator);
  }
}
