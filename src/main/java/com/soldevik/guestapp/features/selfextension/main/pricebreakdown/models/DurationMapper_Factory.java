/*
 * Produces DurationMapper objects without dependencies. create() reuses one lazily made factory,
 * while get() constructs a new mapper each time through newInstance().
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class DurationMapper_Factory implements Factory<DurationMapper> {
  @Override
  public DurationMapper get() {
    return newInstance();
  }

  public static DurationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationMapper newInstance() {
    return new DurationMapper();
  }

  private static final class InstanceHolder {
    private static final DurationMapper_Factory INSTANCE = new DurationMapper_Factory();
  }
}
