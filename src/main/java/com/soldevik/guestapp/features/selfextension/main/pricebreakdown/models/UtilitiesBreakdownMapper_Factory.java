/*
 * Supplies UtilitiesBreakdownMapper instances, which take no dependencies. create always returns
 * the same factory object, yet each get call constructs a new mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class UtilitiesBreakdownMapper_Factory implements Factory<UtilitiesBreakdownMapper> {
  @Override
  public UtilitiesBreakdownMapper get() {
    return newInstance();
  }

  public static UtilitiesBreakdownMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UtilitiesBreakdownMapper newInstance() {
    return new UtilitiesBreakdownMapper();
  }

  /**
   * Holder delays building the shared factory until create first touches it, relying on lazy class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final UtilitiesBreakdownMapper_Factory INSTANCE = new UtilitiesBreakdownMapper_Factory();
  }
}
