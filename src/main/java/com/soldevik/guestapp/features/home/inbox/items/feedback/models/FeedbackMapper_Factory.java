/*
 * Supplies FeedbackMapper objects to Dagger. get and newInstance build a new mapper on every call,
 * while create returns one shared factory.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.models;

import dagger.internal.Factory;

public final class FeedbackMapper_Factory implements Factory<FeedbackMapper> {
  @Override
  public FeedbackMapper get() {
    return newInstance();
  }

  public static FeedbackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackMapper newInstance() {
    return new FeedbackMapper();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FeedbackMapper_Factory INSTANCE = new FeedbackMapper_Factory();
  }
}
