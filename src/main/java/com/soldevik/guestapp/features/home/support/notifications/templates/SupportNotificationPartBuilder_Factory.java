/*
 * Supplies SupportNotificationPartBuilder, which needs no dependencies, through one shared factory
 * object.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates;

import dagger.internal.Factory;

public final class SupportNotificationPartBuilder_Factory implements Factory<SupportNotificationPartBuilder> {
  @Override
  public SupportNotificationPartBuilder get() {
    return newInstance();
  }

  public static SupportNotificationPartBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportNotificationPartBuilder newInstance() {
    return new SupportNotificationPartBuilder();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create() first touches this class, and
   * class initialization runs once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final SupportNotificationPartBuilder_Factory INSTANCE = new SupportNotificationPartBuilder_Factory();
  }
}
