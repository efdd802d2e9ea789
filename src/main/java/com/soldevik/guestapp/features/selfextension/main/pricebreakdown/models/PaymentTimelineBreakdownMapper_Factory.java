/*
 * Provides PaymentTimelineBreakdownMapper objects with no dependencies of their own. These mappers
 * are the input that PaymentTimelineMapper_Factory needs. create() returns one shared factory, and
 * get() builds a new mapper each time it is called.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class PaymentTimelineBreakdownMapper_Factory implements Factory<PaymentTimelineBreakdownMapper> {
  @Override
  public PaymentTimelineBreakdownMapper get() {
    return newInstance();
  }

  public static PaymentTimelineBreakdownMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTimelineBreakdownMapper newInstance() {
    return new PaymentTimelineBreakdownMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentTimelineBreakdownMapper_Factory INSTANCE = new PaymentTimelineBreakdownMapper_Factory();
  }
}
