/*
 * Registers InboxViewModel in the view model maps keyed by its class. BindsModule maps that key to
 * the InboxViewModel instance, typed as a ViewModel. KeyModule adds the same key with the value
 * true, which marks it in the key set.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InboxViewModel_HiltModules {
  private InboxViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(InboxViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(InboxViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
