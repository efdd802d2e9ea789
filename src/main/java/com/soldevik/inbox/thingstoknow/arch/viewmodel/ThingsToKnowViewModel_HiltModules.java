/*
 * Registers ThingsToKnowViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule binds the view model under its class key, and KeyModule records that same class key
 * in the key set.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ThingsToKnowViewModel_HiltModules {
  private ThingsToKnowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThingsToKnowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThingsToKnowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true carries no information of its own; only the class key of the entry
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ThingsToKnowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
