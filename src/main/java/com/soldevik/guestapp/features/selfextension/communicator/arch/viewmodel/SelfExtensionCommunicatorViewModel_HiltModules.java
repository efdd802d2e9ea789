/*
 * Registers SelfExtensionCommunicatorViewModel with Hilt's view model maps through two Dagger
 * modules. KeyModule adds the view model's class key to the key set. BindsModule maps that same
 * class key to the injected instance, typed as ViewModel.
 */
package com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SelfExtensionCommunicatorViewModel_HiltModules {
  private SelfExtensionCommunicatorViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfExtensionCommunicatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information because it is always true; the class key is what gets
      // recorded in the set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfExtensionCommunicatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfExtensionCommunicatorViewModel viewModel);
  }
}
