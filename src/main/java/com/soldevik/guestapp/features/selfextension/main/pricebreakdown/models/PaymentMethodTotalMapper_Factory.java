/*
 * Builds PaymentMethodTotalMapper objects, which take no constructor arguments. A single factory
 * instance is created lazily by InstanceHolder and shared by every create() call, while get()
 * makes a new mapper each time.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class PaymentMethodTotalMapper_Factory implements Factory<PaymentMethodTotalMapper> {
  @Override
  public PaymentMethodTotalMapper get() {
    return newInstance();
  }

  public static PaymentMethodTotalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodTotalMapper newInstance() {
    return new PaymentMethodTotalMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodTotalMapper_Factory INSTANCE = new PaymentMethodTotalMapper_Factory();
  }
}
