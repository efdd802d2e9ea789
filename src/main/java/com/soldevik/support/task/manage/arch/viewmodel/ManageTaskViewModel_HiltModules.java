/*
 * Holds the two Hilt modules that register ManageTaskViewModel. BindsModule puts it into the
 * ViewModel binding map keyed by its class. KeyModule adds that class to the key set with the
 * value true. Private constructors keep all three classes from being instantiated.
 */
package com.soldevik.support.task.manage.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ManageTaskViewModel_HiltModules {
  private ManageTaskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManageTaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManageTaskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageTaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
