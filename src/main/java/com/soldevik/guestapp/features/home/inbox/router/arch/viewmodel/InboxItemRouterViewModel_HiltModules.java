/*
 * Holds two modules that enter InboxItemRouterViewModel into Hilt's view-model maps, both keyed by
 * its class through LazyClassKey. KeyModule adds a marker to the key set, and BindsModule maps the
 * same key to the instance as a ViewModel.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InboxItemRouterViewModel_HiltModules {
  private InboxItemRouterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxItemRouterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InboxItemRouterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxItemRouterViewModel vm);
  }
}
