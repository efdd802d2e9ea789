/*
 * Supplies an OverallFeedbackLandingMapper with no inputs. create() returns one shared factory,
 * and each get() calls OverallFeedbackModule.INSTANCE and throws if the module returns null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackLandingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverallFeedbackModule_ProvideOverallFeedbackLandingItemMapperFactory
    implements Factory<OverallFeedbackLandingMapper> {
  @Override
  public OverallFeedbackLandingMapper get() {
    return provideOverallFeedbackLandingItemMapper();
  }

  /**
   * The JVM builds INSTANCE once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final OverallFeedbackModule_ProvideOverallFeedbackLandingItemMapperFactory INSTANCE =
        new OverallFeedbackModule_ProvideOverallFeedbackLandingItemMapperFactory();
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackLandingItemMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being static, this lets callers obtain a mapper without the factory, with one module call per
   * invocation.
   */
  public static OverallFeedbackLandingMapper provideOverallFeedbackLandingItemMapper() {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackLandingItemMapper());
  }
}
