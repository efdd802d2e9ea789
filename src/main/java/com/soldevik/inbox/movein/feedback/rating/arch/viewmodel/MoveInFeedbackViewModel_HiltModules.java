/*
 * Registers MoveInFeedbackViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into the map of ViewModel bindings, keyed by its class.
 * KeyModule adds a true entry under the same class key to the key set, which marks the class as
 * available.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MoveInFeedbackViewModel_HiltModules {
  private MoveInFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveInFeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveInFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveInFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
