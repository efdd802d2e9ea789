/*
 * Registers WelcomeInfoViewModel with Hilt's view model lookup through two modules. KeyModule adds
 * the class to the key set of known view models. BindsModule maps the same class key to the view
 * model instance, typed as ViewModel. The outer class only groups them and cannot be instantiated.
 */
package com.soldevik.inbox.welcome.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeInfoViewModel_HiltModules {
  private WelcomeInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeInfoViewModel.class)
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
    @LazyClassKey(WelcomeInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeInfoViewModel vm);
  }
}
