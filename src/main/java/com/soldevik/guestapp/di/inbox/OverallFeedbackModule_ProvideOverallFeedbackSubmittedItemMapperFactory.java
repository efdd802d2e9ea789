/*
 * Supplies an OverallFeedbackSubmittedItemMapper with no inputs. create() returns one shared
 * factory, and each get() asks OverallFeedbackModule.INSTANCE for the mapper, throwing if the
 * module returns null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverallFeedbackModule_ProvideOverallFeedbackSubmittedItemMapperFactory
    implements Factory<OverallFeedbackSubmittedItemMapper> {
  @Override
  public OverallFeedbackSubmittedItemMapper get() {
    return provideOverallFeedbackSubmittedItemMapper();
  }

  /**
   * Class initialization creates the single factory the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OverallFeedbackModule_ProvideOverallFeedbackSubmittedItemMapperFactory INSTANCE =
        new OverallFeedbackModule_ProvideOverallFeedbackSubmittedItemMapperFactory();
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackSubmittedItemMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This can be called without a factory and makes the same null-checked module call as get().
   */
  public static OverallFeedbackSubmittedItemMapper provideOverallFeedbackSubmittedItemMapper() {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackSubmittedItemMapper());
  }
}
