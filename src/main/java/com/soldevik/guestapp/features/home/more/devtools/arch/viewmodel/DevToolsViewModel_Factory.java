/*
 * Supplies DevToolsViewModel instances through Dagger's Factory interface. Seven providers are
 * stored: the reservation and user use cases, PNTokenLocalRepo, the clipboard, time and date
 * formatters, and a source of the current zoned date-time. get resolves each of them once per call
 * and passes the values to newInstance, which constructs the view model with them by position;
 * create is a static shortcut for the constructor. The parameter order is shared by the
 * constructor, create, newInstance and DevToolsViewModel's constructor, so any reordering must be
 * applied to all of them together.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel;

import com.soldevik.clipboard.Clipboard;
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.guestapp.core.notifications.register.arch.local.PNTokenLocalRepo;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.user.arch.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevToolsViewModel_Factory implements Factory<DevToolsViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<PNTokenLocalRepo> pnTokenLocalRepoProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Although its name lacks the Provider suffix used by the neighbouring fields, this still holds
   * a Provider<CurrentZonedDateTimeProvider>, and get resolves it like the others.
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  public DevToolsViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PNTokenLocalRepo> pnTokenLocalRepoProvider, Provider<Clipboard> clipboardProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.pnTokenLocalRepoProvider = pnTokenLocalRepoProvider;
    this.clipboardProvider = clipboardProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
  }

  @Override
  public DevToolsViewModel get() {
    // Each call resolves all seven providers and builds a new DevToolsViewModel; nothing is cached
    // here, and an exception from any provider stops construction.
    return newInstance(getReservationUseCaseProvider.get(), getUserUseCaseProvider.get(), pnTokenLocalRepoProvider.get(), clipboardProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get(), currentZonedDateTimeProvider.get());
  }

  public static DevToolsViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PNTokenLocalRepo> pnTokenLocalRepoProvider, Provider<Clipboard> clipboardProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    return new DevToolsViewModel_Factory(getReservationUseCaseProvider, getUserUseCaseProvider, pnTokenLocalRepoProvider, clipboardProvider, timeFormatterProvider, dateFormatterProvider, currentZonedDateTimeProvider);
  }

  /**
   * Takes already-resolved dependencies, so the view model can be built without providers; the
   * arguments are passed through unchanged.
   */
  public static DevToolsViewModel newInstance(GetReservationUseCase getReservationUseCase,
      GetUserUseCase getUserUseCase, PNTokenLocalRepo pnTokenLocalRepo, Clipboard clipboard,
      TimeFormatter timeFormatter, DateFormatter dateFormatter,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider) {
    return new DevToolsViewModel(getReservationUseCase, getUserUseCase, pnTokenLocalRepo, clipboard, timeFormatter, dateFormatter, currentZonedDateTimeProvider);
  }
}
