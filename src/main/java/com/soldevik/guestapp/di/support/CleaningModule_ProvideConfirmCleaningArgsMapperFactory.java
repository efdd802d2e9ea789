/*
 * Supplies ConfirmCleaningNavArgsMapper by calling the held CleaningModule. The module method
 * needs no dependencies, so the factory stores only the module.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleaningModule_ProvideConfirmCleaningArgsMapperFactory implements Factory<ConfirmCleaningNavArgsMapper> {
  private final CleaningModule module;

  public CleaningModule_ProvideConfirmCleaningArgsMapperFactory(CleaningModule module) {
    this.module = module;
  }

  @Override
  public ConfirmCleaningNavArgsMapper get() {
    // Each get() calls the module afresh. A null mapper throws a NullPointerException rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideConfirmCleaningArgsMapper());
  }

  public static CleaningModule_ProvideConfirmCleaningArgsMapperFactory create(CleaningModule module) {
    return new CleaningModule_ProvideConfirmCleaningArgsMapperFactory(module);
  }

  /**
   * For callers that already hold a module instance; the same null rule applies.
   */
  public static ConfirmCleaningNavArgsMapper provideConfirmCleaningArgsMapper(CleaningModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmCleaningArgsMapper());
  }
}
