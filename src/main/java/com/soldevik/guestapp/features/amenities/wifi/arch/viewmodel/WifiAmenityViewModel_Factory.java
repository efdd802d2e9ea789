/*
 * Builds WifiAmenityViewModel objects from three providers: a reservation use case, a clipboard
 * and the wifi analytics tracker. Each get() draws one value from every provider and passes them
 * to newInstance, which calls the constructor with them in that fixed order. create only stores
 * the providers, so no dependency is built until get() runs.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel;

import com.soldevik.clipboard.Clipboard;
import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiAnalyticsTracker;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiAmenityViewModel_Factory implements Factory<WifiAmenityViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider;

  public WifiAmenityViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.wifiAnalyticsTrackerProvider = wifiAnalyticsTrackerProvider;
  }

  @Override
  public WifiAmenityViewModel get() {
    // Providers are read in constructor order: reservation use case, then clipboard, then tracker.
    // If one throws, construction stops before the view model exists.
    return newInstance(getReservationUseCaseProvider.get(), clipboardProvider.get(), wifiAnalyticsTrackerProvider.get());
  }

  public static WifiAmenityViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<WifiAnalyticsTracker> wifiAnalyticsTrackerProvider) {
    return new WifiAmenityViewModel_Factory(getReservationUseCaseProvider, clipboardProvider, wifiAnalyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold all three dependencies skip the providers.
   */
  public static WifiAmenityViewModel newInstance(GetReservationUseCase getReservationUseCase,
      Clipboard clipboard, WifiAnalyticsTracker wifiAnalyticsTracker) {
    return new WifiAmenityViewModel(getReservationUseCase, clipboard, wifiAnalyticsTracker);
  }
}
