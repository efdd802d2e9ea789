/*
 * Supplies the constant true from KeyModule.provide as a Factory of Boolean. Because the factory
 * holds no state, create returns one shared instance.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel;

import dagger.internal.Factory;

public final class RescheduleTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RescheduleTaskViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RescheduleTaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers building the single instance until create is first called, through the JVM's lazy class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final RescheduleTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
