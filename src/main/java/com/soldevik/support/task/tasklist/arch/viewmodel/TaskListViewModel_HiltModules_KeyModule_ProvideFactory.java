/*
 * Dagger factory for KeyModule's boolean entry. It holds no state, so create always returns the
 * single instance in InstanceHolder, built when the holder class is first used, and get delegates
 * to the module method.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel;

import dagger.internal.Factory;

public final class TaskListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TaskListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
