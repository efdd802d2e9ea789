/*
 * Adds MyPlaceViewModel to Hilt's view model maps in two halves. KeyModule contributes true under
 * the MyPlaceViewModel class key to the key set, and BindsModule binds MyPlaceViewModel as a
 * ViewModel under that same key, so the two keys must stay identical.
 */
package com.soldevik.myplace.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MyPlaceViewModel_HiltModules {
  private MyPlaceViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MyPlaceViewModel.class)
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
    @LazyClassKey(MyPlaceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyPlaceViewModel vm);
  }
}
