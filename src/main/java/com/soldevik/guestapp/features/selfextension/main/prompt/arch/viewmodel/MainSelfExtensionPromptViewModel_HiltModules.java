/*
 * Declares two Hilt modules for MainSelfExtensionPromptViewModel. One binds the view model into
 * Hilt's ViewModel map, keyed lazily by its class. The other adds the same class key to a key set
 * with a true marker. Private constructors stop the holder and both modules from being
 * instantiated.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MainSelfExtensionPromptViewModel_HiltModules {
  private MainSelfExtensionPromptViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainSelfExtensionPromptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainSelfExtensionPromptViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainSelfExtensionPromptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
