/*
 * Registers RatingViewModel with Hilt's view-model map in two parts. KeyModule marks the class key
 * as present in the key set, and BindsModule maps that same key to the RatingViewModel instance,
 * typed as ViewModel.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class RatingViewModel_HiltModules {
  private RatingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructors keep these holders of static or abstract bindings from being
     * instantiated.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RatingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RatingViewModel vm);
  }
}
