/*
 * Creates argument-free DepositReturnTimeMapper objects. create() returns one shared factory from
 * a lazy holder, and get() builds a separate mapper each time it is called.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class DepositReturnTimeMapper_Factory implements Factory<DepositReturnTimeMapper> {
  @Override
  public DepositReturnTimeMapper get() {
    return newInstance();
  }

  public static DepositReturnTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepositReturnTimeMapper newInstance() {
    return new DepositReturnTimeMapper();
  }

  private static final class InstanceHolder {
    private static final DepositReturnTimeMapper_Factory INSTANCE = new DepositReturnTimeMapper_Factory();
  }
}
