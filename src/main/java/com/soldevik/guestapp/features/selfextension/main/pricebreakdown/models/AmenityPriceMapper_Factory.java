/*
 * Supplies AmenityPriceMapper objects with no constructor arguments. create() returns one shared
 * factory held lazily in InstanceHolder, while get() still builds a separate mapper on every call.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class AmenityPriceMapper_Factory implements Factory<AmenityPriceMapper> {
  @Override
  public AmenityPriceMapper get() {
    return newInstance();
  }

  public static AmenityPriceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmenityPriceMapper newInstance() {
    return new AmenityPriceMapper();
  }

  private static final class InstanceHolder {
    private static final AmenityPriceMapper_Factory INSTANCE = new AmenityPriceMapper_Factory();
  }
}
