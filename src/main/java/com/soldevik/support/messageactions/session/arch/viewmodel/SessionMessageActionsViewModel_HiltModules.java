/*
 * Registers SessionMessageActionsViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, exposed as a ViewModel. KeyModule puts the
 * same class key into the key set with a true value. Both modules must use the same LazyClassKey
 * so the two map entries match.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SessionMessageActionsViewModel_HiltModules {
  private SessionMessageActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SessionMessageActionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SessionMessageActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionMessageActionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
