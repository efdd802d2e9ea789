/*
 * Registers LandingViewModel with Hilt's view model map through two Dagger modules. BindsModule
 * maps the view model's class to the view model, typed as ViewModel. KeyModule adds that class key
 * with the value true to the key set.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class LandingViewModel_HiltModules {
  private LandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the view model bound as ViewModel, keyed by its class under the
     * HiltViewModelMap qualifier.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LandingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LandingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
