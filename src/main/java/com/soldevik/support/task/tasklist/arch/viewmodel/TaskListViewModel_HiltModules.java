/*
 * Registers TaskListViewModel in Hilt's view model maps. KeyModule adds its class key to the key
 * set, and BindsModule maps the same key to the injected instance typed as ViewModel.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class TaskListViewModel_HiltModules {
  private TaskListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TaskListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key is what registers the view model; the value is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TaskListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TaskListViewModel vm);
  }
}
