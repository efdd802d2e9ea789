/*
 * Supplies a CategoriesItemMapper to the dependency graph. create() hands out one shared factory,
 * and each get() asks OverallFeedbackModule.INSTANCE for a mapper, failing fast if the module
 * returns null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverallFeedbackModule_ProvideCategoriesItemMapperFactory implements Factory<CategoriesItemMapper> {
  @Override
  public CategoriesItemMapper get() {
    return provideCategoriesItemMapper();
  }

  /**
   * The holder class puts off building the single factory until create() first touches it, relying
   * on JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final OverallFeedbackModule_ProvideCategoriesItemMapperFactory INSTANCE =
        new OverallFeedbackModule_ProvideCategoriesItemMapperFactory();
  }

  public static OverallFeedbackModule_ProvideCategoriesItemMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesItemMapper provideCategoriesItemMapper() {
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideCategoriesItemMapper());
  }
}
