/*
 * Creates ExtraFeeMapper objects with no arguments. The single factory is held in InstanceHolder
 * until first requested, and each get() builds a new mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class ExtraFeeMapper_Factory implements Factory<ExtraFeeMapper> {
  @Override
  public ExtraFeeMapper get() {
    return newInstance();
  }

  public static ExtraFeeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtraFeeMapper newInstance() {
    return new ExtraFeeMapper();
  }

  private static final class InstanceHolder {
    private static final ExtraFeeMapper_Factory INSTANCE = new ExtraFeeMapper_Factory();
  }
}
