/*
 * Registers ScheduleCleaningFormViewModel with Hilt's view model maps under its class key.
 * KeyModule contributes a constant true entry to the key set, and BindsModule binds the view model
 * itself as a ViewModel under the same key. Neither outer class can be instantiated.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ScheduleCleaningFormViewModel_HiltModules {
  private ScheduleCleaningFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleCleaningFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleCleaningFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleCleaningFormViewModel vm);
  }
}
