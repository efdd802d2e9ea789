/*
 * Builds PackageInformationViewModel instances for Dagger from two injected providers, one for
 * GetReservationUseCase and one for PackageInformationListItemMapper. The constructor and create
 * only store the providers. Each get call then asks both providers for a value and passes them, in
 * that order, to newInstance, which calls the view model constructor. Nothing is cached here, so
 * whether repeated get calls share dependencies depends on how the providers themselves are
 * scoped.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel;

import com.soldevik.propertydetails.packageinformation.models.PackageInformationListItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInformationViewModel_Factory implements Factory<PackageInformationViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<PackageInformationListItemMapper> packageInformationListItemMapperProvider;

  public PackageInformationViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<PackageInformationListItemMapper> packageInformationListItemMapperProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.packageInformationListItemMapperProvider = packageInformationListItemMapperProvider;
  }

  @Override
  public PackageInformationViewModel get() {
    // Providers are queried on every call rather than at construction, so each get may receive new
    // dependency objects when the providers are unscoped.
    return newInstance(getReservationUseCaseProvider.get(), packageInformationListItemMapperProvider.get());
  }

  public static PackageInformationViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<PackageInformationListItemMapper> packageInformationListItemMapperProvider) {
    return new PackageInformationViewModel_Factory(getReservationUseCaseProvider, packageInformationListItemMapperProvider);
  }

  public static PackageInformationViewModel newInstance(GetReservationUseCase getReservationUseCase,
      PackageInformationListItemMapper packageInformationListItemMapper) {
    return new PackageInformationViewModel(getReservationUseCase, packageInformationListItemMapper);
  }
}
