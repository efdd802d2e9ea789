/*
 * Supplies TotalBreakdownMapper instances, which need no dependencies, through one shared factory
 * object; each get call still builds a new mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class TotalBreakdownMapper_Factory implements Factory<TotalBreakdownMapper> {
  @Override
  public TotalBreakdownMapper get() {
    return newInstance();
  }

  public static TotalBreakdownMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TotalBreakdownMapper newInstance() {
    return new TotalBreakdownMapper();
  }

  /**
   * Holder class delays creating the shared factory until create first reads it, relying on lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final TotalBreakdownMapper_Factory INSTANCE = new TotalBreakdownMapper_Factory();
  }
}
