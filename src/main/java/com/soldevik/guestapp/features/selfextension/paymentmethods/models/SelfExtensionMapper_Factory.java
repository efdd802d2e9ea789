/*
 * Supplies SelfExtensionMapper objects to Dagger: get builds a new mapper through newInstance on
 * every call, while create always returns the same factory.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.models;

import dagger.internal.Factory;

public final class SelfExtensionMapper_Factory implements Factory<SelfExtensionMapper> {
  @Override
  public SelfExtensionMapper get() {
    return newInstance();
  }

  public static SelfExtensionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfExtensionMapper newInstance() {
    return new SelfExtensionMapper();
  }

  /**
   * Initialized on first access, giving one lazily created factory.
   */
  private static final class InstanceHolder {
    private static final SelfExtensionMapper_Factory INSTANCE = new SelfExtensionMapper_Factory();
  }
}
