/*
 * Supplies GrandTotalMapper objects that need no dependencies. create() always returns the same
 * factory from the holder class, and get() creates a separate mapper on each call.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class GrandTotalMapper_Factory implements Factory<GrandTotalMapper> {
  @Override
  public GrandTotalMapper get() {
    return newInstance();
  }

  public static GrandTotalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GrandTotalMapper newInstance() {
    return new GrandTotalMapper();
  }

  private static final class InstanceHolder {
    private static final GrandTotalMapper_Factory INSTANCE = new GrandTotalMapper_Factory();
  }
}
