/*
 * Builds PropertyMapper objects from eight providers: four amenity mappers (laundry, heating,
 * cooling, parking) and four reservation mappers (package information, address component, detail,
 * photo). The constructor only stores the providers, so no dependency is resolved until get()
 * runs. Each get() call asks every provider once and passes the results, in a fixed order, to
 * newInstance, which calls the PropertyMapper constructor. create() wraps the given providers in a
 * new factory on every call.
 */
package com.soldevik.reservation.models;

import com.soldevik.amenities.models.CoolingMapper;
import com.soldevik.amenities.models.HeatingMapper;
import com.soldevik.amenities.models.LaundryMapper;
import com.soldevik.amenities.models.ParkingMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyMapper_Factory implements Factory<PropertyMapper> {
  private final Provider<LaundryMapper> laundryMapperProvider;

  private final Provider<HeatingMapper> heatingMapperProvider;

  private final Provider<CoolingMapper> coolingMapperProvider;

  private final Provider<ParkingMapper> parkingMapperProvider;

  private final Provider<PackageInformationMapper> packageInformationMapperProvider;

  private final Provider<PropertyAddressComponentMapper> propertyAddressComponentMapperProvider;

  private final Provider<PropertyDetailMapper> propertyDetailMapperProvider;

  private final Provider<PropertyPhotoMapper> propertyPhotoMapperProvider;

  /**
   * Only stores the providers and calls none of them, so resolving the mappers is deferred to
   * get().
   */
  public PropertyMapper_Factory(Provider<LaundryMapper> laundryMapperProvider,
      Provider<HeatingMapper> heatingMapperProvider,
      Provider<CoolingMapper> coolingMapperProvider,
      Provider<ParkingMapper> parkingMapperProvider,
      Provider<PackageInformationMapper> packageInformationMapperProvider,
      Provider<PropertyAddressComponentMapper> propertyAddressComponentMapperProvider,
      Provider<PropertyDetailMapper> propertyDetailMapperProvider,
      Provider<PropertyPhotoMapper> propertyPhotoMapperProvider) {
    this.laundryMapperProvider = laundryMapperProvider;
    this.heatingMapperProvider = heatingMapperProvider;
    this.coolingMapperProvider = coolingMapperProvider;
    this.parkingMapperProvider = parkingMapperProvider;
    this.packageInformationMapperProvider = packageInformationMapperProvider;
    this.propertyAddressComponentMapperProvider = propertyAddressComponentMapperProvider;
    this.propertyDetailMapperProvider = propertyDetailMapperProvider;
    this.propertyPhotoMapperProvider = propertyPhotoMapperProvider;
  }

  @Override
  public PropertyMapper get() {
    // Every provider is called on each get(), in parameter order. All eight parameter types
    // differ, so passing two arguments in the wrong order would not compile rather than mixing up
    // mappers.
    return newInstance(laundryMapperProvider.get(), heatingMapperProvider.get(), coolingMapperProvider.get(), parkingMapperProvider.get(), packageInformationMapperProvider.get(), propertyAddressComponentMapperProvider.get(), propertyDetailMapperProvider.get(), propertyPhotoMapperProvider.get());
  }

  /**
   * Unlike the holder-based factory for PackageInformationMapper, each call returns a new factory
   * around the given providers.
   */
  public static PropertyMapper_Factory create(Provider<LaundryMapper> laundryMapperProvider,
      Provider<HeatingMapper> heatingMapperProvider,
      Provider<CoolingMapper> coolingMapperProvider,
      Provider<ParkingMapper> parkingMapperProvider,
      Provider<PackageInformationMapper> packageInformationMapperProvider,
      Provider<PropertyAddressComponentMapper> propertyAddressComponentMapperProvider,
      Provider<PropertyDetailMapper> propertyDetailMapperProvider,
      Provider<PropertyPhotoMapper> propertyPhotoMapperProvider) {
    return new PropertyMapper_Factory(laundryMapperProvider, heatingMapperProvider, coolingMapperProvider, parkingMapperProvider, packageInformationMapperProvider, propertyAddressComponentMapperProvider, propertyDetailMapperProvider, propertyPhotoMapperProvider);
  }

  /**
   * Builds the mapper from ready instances without going through providers, passing each argument
   * to the constructor unchanged.
   */
  public static PropertyMapper newInstance(LaundryMapper laundryMapper,
      HeatingMapper heatingMapper, CoolingMapper coolingMapper, ParkingMapper parkingMapper,
      PackageInformationMapper packageInformationMapper,
      PropertyAddressComponentMapper propertyAddressComponentMapper,
      PropertyDetailMapper propertyDetailMapper, PropertyPhotoMapper propertyPhotoMapper) {
    return new PropertyMapper(laundryMapper, heatingMapper, coolingMapper, parkingMapper, packageInformationMapper, propertyAddressComponentMapper, propertyDetailMapper, propertyPhotoMapper);
  }
}
