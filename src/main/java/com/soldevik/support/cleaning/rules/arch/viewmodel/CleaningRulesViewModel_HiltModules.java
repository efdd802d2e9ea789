/*
 * Holds two Dagger modules that register CleaningRulesViewModel with Hilt's view model support.
 * One binds the view model into a class-keyed map of ViewModels, and the other records its key in
 * the key set. Both use the same lazy class key, so they must stay in step.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class CleaningRulesViewModel_HiltModules {
  private CleaningRulesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CleaningRulesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CleaningRulesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CleaningRulesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present; the key is what matters.
      return true;
    }
  }
}
