/*
 * Wraps KeyModule.provide as a stateless Factory of Boolean that always yields true. create
 * returns one shared instance.
 */
package com.soldevik.support.task.sheet.arch.viewmodel;

import dagger.internal.Factory;

public final class TaskSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the single instance lazily, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final TaskSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
