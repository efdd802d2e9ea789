/*
 * Registers SupportSessionViewModel with Hilt's view model map. BindsModule maps the class key to
 * the view model, exposed as a ViewModel. KeyModule puts the same class key into the key set with
 * a true value. Both use the same LazyClassKey so the two entries stay paired.
 */
package com.soldevik.support.session.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SupportSessionViewModel_HiltModules {
  private SupportSessionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportSessionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportSessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportSessionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
