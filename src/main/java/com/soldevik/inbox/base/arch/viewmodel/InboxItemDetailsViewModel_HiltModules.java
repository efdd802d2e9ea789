/*
 * Registers InboxItemDetailsViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into the ViewModel map under its class key, and KeyModule adds the same class key with
 * value true to the key set. Both entries use the same @LazyClassKey, so they refer to one view
 * model.
 */
package com.soldevik.inbox.base.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InboxItemDetailsViewModel_HiltModules {
  private InboxItemDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InboxItemDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxItemDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxItemDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
