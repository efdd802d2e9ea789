/*
 * Registers FeedbackViewModel with Hilt's ViewModel map: KeyModule adds its class to the key set,
 * and BindsModule maps the same class key to the FeedbackViewModel instance, exposed as a
 * ViewModel.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being instantiated; Dagger uses their
   * static and abstract members directly.
   */
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records FeedbackViewModel.class as its key; the returned true is just the
      // entry's value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackViewModel vm);
  }
}
