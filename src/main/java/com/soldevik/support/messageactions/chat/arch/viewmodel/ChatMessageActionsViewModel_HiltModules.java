/*
 * Registers ChatMessageActionsViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, exposed as a ViewModel. KeyModule adds the
 * same class key to the key set with a true value, so both entries share one lazy class key.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ChatMessageActionsViewModel_HiltModules {
  private ChatMessageActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatMessageActionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatMessageActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatMessageActionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; only the class key it is stored under tells the modules' entries
      // apart.
      return true;
    }
  }
}
