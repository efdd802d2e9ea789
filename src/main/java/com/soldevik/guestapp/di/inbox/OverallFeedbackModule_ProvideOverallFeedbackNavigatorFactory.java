/*
 * Hands out the OverallFeedbackNavigator, which needs no dependencies. create() returns one shared
 * factory, and every get() fetches a navigator from OverallFeedbackModule.INSTANCE, throwing if it
 * is null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverallFeedbackModule_ProvideOverallFeedbackNavigatorFactory
    implements Factory<OverallFeedbackNavigator> {
  @Override
  public OverallFeedbackNavigator get() {
    return provideOverallFeedbackNavigator();
  }

  /**
   * This is initialized on first access to the holder, so the shared factory exists only once
   * create() has been called.
   */
  private static final class InstanceHolder {
    private static final OverallFeedbackModule_ProvideOverallFeedbackNavigatorFactory INSTANCE =
        new OverallFeedbackModule_ProvideOverallFeedbackNavigatorFactory();
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverallFeedbackNavigator provideOverallFeedbackNavigator() {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackNavigator());
  }
}
