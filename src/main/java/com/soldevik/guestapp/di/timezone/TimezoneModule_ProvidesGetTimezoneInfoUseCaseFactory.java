/*
 * Supplies a GetTimezoneInfoUseCase to dependency injection. It keeps providers for the coroutine
 * dispatchers, a GetReservationUseCase, a TimezoneProvider and a CityNameProvider, resolves all
 * four on each get(), and passes them in that order to
 * TimezoneModule.INSTANCE.providesGetTimezoneInfoUseCase. The module's result goes through
 * checkNotNullFromProvides, so a null return surfaces as a NullPointerException at injection time.
 */
package com.soldevik.guestapp.di.timezone;

import com.soldevik.city.CityNameProvider;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.timezone.TimezoneProvider;
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimezoneModule_ProvidesGetTimezoneInfoUseCaseFactory implements Factory<GetTimezoneInfoUseCase> {
  /**
   * Held as a Provider, like the other three fields, so none of the inputs is obtained when the
   * factory is built, only when get() runs.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<TimezoneProvider> timezoneProvider;

  private final Provider<CityNameProvider> cityNameProvider;

  public TimezoneModule_ProvidesGetTimezoneInfoUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<CityNameProvider> cityNameProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.timezoneProvider = timezoneProvider;
    this.cityNameProvider = cityNameProvider;
  }

  @Override
  public GetTimezoneInfoUseCase get() {
    // Fetches the four dependencies fresh on every call, left to right; this class keeps no
    // instance, so any reuse depends on the providers or the module.
    return providesGetTimezoneInfoUseCase(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), timezoneProvider.get(), cityNameProvider.get());
  }

  public static TimezoneModule_ProvidesGetTimezoneInfoUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<CityNameProvider> cityNameProvider) {
    return new TimezoneModule_ProvidesGetTimezoneInfoUseCaseFactory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, timezoneProvider, cityNameProvider);
  }

  /**
   * Static path for callers already holding the four inputs; only the returned use case is
   * null-checked, not the arguments.
   */
  public static GetTimezoneInfoUseCase providesGetTimezoneInfoUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      TimezoneProvider timezoneProvider, CityNameProvider cityNameProvider) {
    return Preconditions.<GetTimezoneInfoUseCase>checkNotNullFromProvides(TimezoneModule.INSTANCE.providesGetTimezoneInfoUseCase(appCoroutineDispatchers, getReservationUseCase, timezoneProvider, cityNameProvider));
  }
}
