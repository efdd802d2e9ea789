/*
 * Creates SelfExtensionCalendarViewModel instances from three dependencies: the extensibility use
 * case, the reservation use case and a current-local-date provider. get resolves each Provider and
 * passes the results to newInstance, which calls the view model constructor. The factory objects
 * returned by create hold only the three providers, never a view model.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel;

import com.soldevik.extensibility.arch.GetExtensibilityUseCase;
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfExtensionCalendarViewModel_Factory implements Factory<SelfExtensionCalendarViewModel> {
  private final Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix. It is a Provider wrapping a
   * CurrentLocalDateProvider, so its get yields the date provider object itself, not a date.
   */
  private final Provider<CurrentLocalDateProvider> currentLocalDateProvider;

  public SelfExtensionCalendarViewModel_Factory(
      Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CurrentLocalDateProvider> currentLocalDateProvider) {
    this.getExtensibilityUseCaseProvider = getExtensibilityUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.currentLocalDateProvider = currentLocalDateProvider;
  }

  @Override
  public SelfExtensionCalendarViewModel get() {
    // Arguments follow the constructor's order: extensibility, reservation, then date provider.
    return newInstance(getExtensibilityUseCaseProvider.get(), getReservationUseCaseProvider.get(), currentLocalDateProvider.get());
  }

  public static SelfExtensionCalendarViewModel_Factory create(
      Provider<GetExtensibilityUseCase> getExtensibilityUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CurrentLocalDateProvider> currentLocalDateProvider) {
    return new SelfExtensionCalendarViewModel_Factory(getExtensibilityUseCaseProvider, getReservationUseCaseProvider, currentLocalDateProvider);
  }

  public static SelfExtensionCalendarViewModel newInstance(
      GetExtensibilityUseCase getExtensibilityUseCase,
      GetReservationUseCase getReservationUseCase,
      CurrentLocalDateProvider currentLocalDateProvider) {
    return new SelfExtensionCalendarViewModel(getExtensibilityUseCase, getReservationUseCase, currentLocalDateProvider);
  }
}
