/*
 * Supplies RatingValidator instances, which take no dependencies, through one shared factory
 * object.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.validator;

import dagger.internal.Factory;

public final class RatingValidator_Factory implements Factory<RatingValidator> {
  @Override
  public RatingValidator get() {
    return newInstance();
  }

  /**
   * The holder class creates INSTANCE on the first create() call, and JVM class initialisation
   * ensures there is only one.
   */
  public static RatingValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingValidator newInstance() {
    return new RatingValidator();
  }

  private static final class InstanceHolder {
    private static final RatingValidator_Factory INSTANCE = new RatingValidator_Factory();
  }
}
