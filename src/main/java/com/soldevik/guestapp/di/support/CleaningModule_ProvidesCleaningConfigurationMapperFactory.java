/*
 * Supplies CleaningConfigurationMapper by calling the held CleaningModule with no arguments. The
 * factory stores only the module and keeps no result.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.support.cleaning.models.CleaningConfigurationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleaningModule_ProvidesCleaningConfigurationMapperFactory implements Factory<CleaningConfigurationMapper> {
  private final CleaningModule module;

  public CleaningModule_ProvidesCleaningConfigurationMapperFactory(CleaningModule module) {
    this.module = module;
  }

  @Override
  public CleaningConfigurationMapper get() {
    // If the module returns a null mapper, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesCleaningConfigurationMapper());
  }

  public static CleaningModule_ProvidesCleaningConfigurationMapperFactory create(CleaningModule module) {
    return new CleaningModule_ProvidesCleaningConfigurationMapperFactory(module);
  }

  /**
   * For callers that already have a CleaningModule instance; it behaves like get().
   */
  public static CleaningConfigurationMapper providesCleaningConfigurationMapper(CleaningModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCleaningConfigurationMapper());
  }
}
