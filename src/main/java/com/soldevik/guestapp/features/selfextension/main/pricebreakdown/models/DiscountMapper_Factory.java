/*
 * Supplies DiscountMapper instances, which need no arguments. There is one shared factory object,
 * created on first use, and every get() call returns a new mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class DiscountMapper_Factory implements Factory<DiscountMapper> {
  @Override
  public DiscountMapper get() {
    return newInstance();
  }

  public static DiscountMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountMapper newInstance() {
    return new DiscountMapper();
  }

  private static final class InstanceHolder {
    private static final DiscountMapper_Factory INSTANCE = new DiscountMapper_Factory();
  }
}
