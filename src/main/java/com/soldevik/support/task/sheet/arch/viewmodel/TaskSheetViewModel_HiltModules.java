/*
 * Registers TaskSheetViewModel in Hilt's ViewModel map. BindsModule contributes the ViewModel
 * binding keyed by its class. KeyModule contributes a constant true under that same key to the key
 * set.
 */
package com.soldevik.support.task.sheet.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class TaskSheetViewModel_HiltModules {
  /**
   * The private constructor keeps this container of two nested modules from being instantiated.
   */
  private TaskSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TaskSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TaskSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TaskSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
