/*
 * Registers LoginMethodsViewModel with Hilt's view model maps. BindsModule puts the instance into
 * the map under its class key, typed as ViewModel. KeyModule adds the same class key to the key
 * set.
 */
package com.soldevik.login.loginmethods.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class LoginMethodsViewModel_HiltModules {
  private LoginMethodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must match the key in KeyModule, or the view model would appear in only one of
     * the two maps.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginMethodsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginMethodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true means nothing more than that this key is present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginMethodsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
