/*
 * Registers FeedbackSubmittedViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to the ViewModel map under its class key. KeyModule adds a true entry under the same
 * key to the key set. The outer class has a private constructor and serves only to group the two
 * modules.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackSubmittedViewModel_HiltModules {
  private FeedbackSubmittedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackSubmittedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackSubmittedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedbackSubmittedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
