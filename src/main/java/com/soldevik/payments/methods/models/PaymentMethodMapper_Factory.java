/*
 * Supplies PaymentMethodMapper objects to Dagger, building a new mapper on every get call.
 */
package com.soldevik.payments.methods.models;

import dagger.internal.Factory;

public final class PaymentMethodMapper_Factory implements Factory<PaymentMethodMapper> {
  @Override
  public PaymentMethodMapper get() {
    return newInstance();
  }

  public static PaymentMethodMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodMapper newInstance() {
    return new PaymentMethodMapper();
  }

  /**
   * The holder class defers building the single shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodMapper_Factory INSTANCE = new PaymentMethodMapper_Factory();
  }
}
