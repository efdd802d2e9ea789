/*
 * Registers RescheduleTaskViewModel in Hilt's ViewModel map. BindsModule adds the ViewModel
 * binding under its class key. KeyModule adds a true entry under the same lazy class key to the
 * key set.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class RescheduleTaskViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this holder of nested modules.
   */
  private RescheduleTaskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RescheduleTaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RescheduleTaskViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RescheduleTaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
