/*
 * Supplies GetCityBasedTermsUrlUseCaseImpl objects through Dagger's Factory interface. Three
 * providers (coroutine dispatchers, the reservation use case and the city-based URL creator) are
 * stored at construction. get pulls one value from each and hands them to newInstance, which calls
 * the constructor in that same order. The constructor, create and newInstance all take their
 * arguments by position, so a change to the use case's constructor must be mirrored in every one
 * of these parameter lists.
 */
package com.soldevik.guestapp.features.home.more.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.urlcreator.CityBasedUrlCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCityBasedTermsUrlUseCaseImpl_Factory implements Factory<GetCityBasedTermsUrlUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider;

  public GetCityBasedTermsUrlUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.cityBasedUrlCreatorProvider = cityBasedUrlCreatorProvider;
  }

  @Override
  public GetCityBasedTermsUrlUseCaseImpl get() {
    // The providers are read once per call, in constructor-argument order, so each use case built
    // receives whatever those providers return at that moment.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), cityBasedUrlCreatorProvider.get());
  }

  public static GetCityBasedTermsUrlUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider) {
    return new GetCityBasedTermsUrlUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, cityBasedUrlCreatorProvider);
  }

  public static GetCityBasedTermsUrlUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      CityBasedUrlCreator cityBasedUrlCreator) {
    return new GetCityBasedTermsUrlUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, cityBasedUrlCreator);
  }
}
