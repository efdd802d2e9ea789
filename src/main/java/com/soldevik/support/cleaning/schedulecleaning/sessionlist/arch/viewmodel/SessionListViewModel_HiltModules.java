/*
 * Registers SessionListViewModel with Hilt's view model map in two halves. KeyModule adds the
 * class key to the key set with a constant true, and BindsModule maps that same class key to the
 * concrete instance typed as ViewModel. The shared LazyClassKey keeps the two entries paired.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SessionListViewModel_HiltModules {
  private SessionListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean holds no meaning of its own; the entry only places the class key in the key
      // set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SessionListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SessionListViewModel vm);
  }
}
