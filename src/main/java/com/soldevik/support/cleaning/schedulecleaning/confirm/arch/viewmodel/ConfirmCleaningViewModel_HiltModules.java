/*
 * Registers ConfirmCleaningViewModel with Hilt's view model maps. KeyModule puts the class into
 * the key set with a constant true value, and BindsModule maps the same class key to the instance
 * typed as ViewModel. Both modules use one key, so they must stay in step.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmCleaningViewModel_HiltModules {
  private ConfirmCleaningViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmCleaningViewModel.class)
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
    @LazyClassKey(ConfirmCleaningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmCleaningViewModel vm);
  }
}
