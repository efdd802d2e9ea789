/*
 * Registers MoveInCommunicatorViewModel with Hilt's view model maps through two Dagger modules,
 * both keyed by the same class. KeyModule adds the class to the key set, and BindsModule puts the
 * injected instance into the ViewModel map.
 */
package com.soldevik.movein.communicator.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MoveInCommunicatorViewModel_HiltModules {
  /**
   * The private constructor leaves this outer class as a container for the two nested modules.
   */
  private MoveInCommunicatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveInCommunicatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only makes the key-set entry exist.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveInCommunicatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveInCommunicatorViewModel vm);
  }
}
