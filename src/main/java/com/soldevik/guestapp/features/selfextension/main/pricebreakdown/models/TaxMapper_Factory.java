/*
 * Creates TaxMapper objects without dependencies. create() returns the holder's single factory,
 * and get() builds a separate mapper on every call.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class TaxMapper_Factory implements Factory<TaxMapper> {
  @Override
  public TaxMapper get() {
    return newInstance();
  }

  public static TaxMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxMapper newInstance() {
    return new TaxMapper();
  }

  private static final class InstanceHolder {
    private static final TaxMapper_Factory INSTANCE = new TaxMapper_Factory();
  }
}
