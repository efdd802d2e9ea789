/*
 * Supplies FeedbackValidator objects to Dagger. get and newInstance build a new validator on every
 * call, while create always returns the same factory.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.validator;

import dagger.internal.Factory;

public final class FeedbackValidator_Factory implements Factory<FeedbackValidator> {
  @Override
  public FeedbackValidator get() {
    return newInstance();
  }

  public static FeedbackValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackValidator newInstance() {
    return new FeedbackValidator();
  }

  /**
   * The nested holder keeps the single factory lazy, so it is created only on first use.
   */
  private static final class InstanceHolder {
    private static final FeedbackValidator_Factory INSTANCE = new FeedbackValidator_Factory();
  }
}
