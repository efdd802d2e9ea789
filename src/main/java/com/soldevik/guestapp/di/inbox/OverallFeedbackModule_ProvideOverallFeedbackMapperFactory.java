/*
 * Builds the OverallFeedbackMapper, which depends on a PromoteOptionMapper supplied through a
 * provider. Each get() resolves that mapper and asks OverallFeedbackModule.INSTANCE for a result,
 * rejecting null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper;
import com.soldevik.promotion.models.PromoteOptionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideOverallFeedbackMapperFactory
    implements Factory<OverallFeedbackMapper> {
  /**
   * This is resolved at get() time, not at construction, so creating the factory calls nothing on
   * it.
   */
  private final Provider<PromoteOptionMapper> promoteOptionMapperProvider;

  public OverallFeedbackModule_ProvideOverallFeedbackMapperFactory(
      Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    this.promoteOptionMapperProvider = promoteOptionMapperProvider;
  }

  @Override
  public OverallFeedbackMapper get() {
    return provideOverallFeedbackMapper(promoteOptionMapperProvider.get());
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackMapperFactory create(
      Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    return new OverallFeedbackModule_ProvideOverallFeedbackMapperFactory(
        promoteOptionMapperProvider
    );
  }

  public static OverallFeedbackMapper provideOverallFeedbackMapper(
      PromoteOptionMapper promoteOptionMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackMapper(promoteOptionMapper)
    );
  }
}
