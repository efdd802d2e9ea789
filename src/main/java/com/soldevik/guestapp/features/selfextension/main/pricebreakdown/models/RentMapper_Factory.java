/*
 * Supplies RentMapper objects, which take no arguments. There is one lazily created factory shared
 * by create(), and a separate mapper is built on each get().
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class RentMapper_Factory implements Factory<RentMapper> {
  @Override
  public RentMapper get() {
    return newInstance();
  }

  public static RentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RentMapper newInstance() {
    return new RentMapper();
  }

  private static final class InstanceHolder {
    private static final RentMapper_Factory INSTANCE = new RentMapper_Factory();
  }
}
