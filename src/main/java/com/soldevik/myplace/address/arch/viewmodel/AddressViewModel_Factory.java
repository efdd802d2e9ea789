/*
 * Creates AddressViewModel instances from three dependencies: a reservation use case, a clipboard
 * and the address analytics tracker. The constructor and create() only store one Provider per
 * dependency. get() asks each provider for a value and hands the three results to newInstance,
 * which calls the view model constructor in that fixed order.
 */
package com.soldevik.myplace.address.arch.viewmodel;

import com.soldevik.clipboard.Clipboard;
import com.soldevik.myplace.address.analytics.AddressAnalyticsTracker;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
    private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

    private final Provider<Clipboard> clipboardProvider;

    private final Provider<AddressAnalyticsTracker> addressAnalyticsTrackerProvider;

    public AddressViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
            Provider<Clipboard> clipboardProvider,
            Provider<AddressAnalyticsTracker> addressAnalyticsTrackerProvider) {
        this.getReservationUseCaseProvider = getReservationUseCaseProvider;
        this.clipboardProvider = clipboardProvider;
        this.addressAnalyticsTrackerProvider = addressAnalyticsTrackerProvider;
    }

    @Override
    public AddressViewModel get() {
        // Java evaluates arguments left to right, so the reservation use case is obtained first
        // and the tracker last. If a provider throws, the later providers are not asked and no
        // view model is built.
        return newInstance(getReservationUseCaseProvider.get(), clipboardProvider.get(), addressAnalyticsTrackerProvider.get());
    }

    public static AddressViewModel_Factory create(Provider<GetReservationUseCase> getReservationUseCaseProvider,
            Provider<Clipboard> clipboardProvider,
            Provider<AddressAnalyticsTracker> addressAnalyticsTrackerProvider) {
        return new AddressViewModel_Factory(getReservationUseCaseProvider, clipboardProvider, addressAnalyticsTrackerProvider);
    }

    public static AddressViewModel newInstance(GetReservationUseCase getReservationUseCase,
            Clipboard clipboard, AddressAnalyticsTracker addressAnalyticsTracker) {
        return new AddressViewModel(getReservationUseCase, clipboard, addressAnalyticsTracker);
    }
}
