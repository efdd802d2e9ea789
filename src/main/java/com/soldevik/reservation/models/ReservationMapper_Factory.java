/*
 * Creates ReservationMapper objects: each get() call pulls one PropertyMapper from the stored
 * provider at call time and hands it to newInstance, which passes it to the ReservationMapper
 * constructor.
 */
package com.soldevik.reservation.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationMapper_Factory implements Factory<ReservationMapper> {
  private final Provider<PropertyMapper> propertyMapperProvider;

  public ReservationMapper_Factory(Provider<PropertyMapper> propertyMapperProvider) {
    this.propertyMapperProvider = propertyMapperProvider;
  }

  @Override
  public ReservationMapper get() {
    return newInstance(propertyMapperProvider.get());
  }

  public static ReservationMapper_Factory create(Provider<PropertyMapper> propertyMapperProvider) {
    return new ReservationMapper_Factory(propertyMapperProvider);
  }

  public static ReservationMapper newInstance(PropertyMapper propertyMapper) {
    return new ReservationMapper(propertyMapper);
  }
}
