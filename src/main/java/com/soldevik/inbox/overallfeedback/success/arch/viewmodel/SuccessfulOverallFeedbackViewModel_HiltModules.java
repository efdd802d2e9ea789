/*
 * Registers SuccessfulOverallFeedbackViewModel with Hilt's view model map. BindsModule maps the
 * class key to the view model as a ViewModel, and KeyModule adds the same key to the map's key
 * set.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SuccessfulOverallFeedbackViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the outer class only groups the two modules.
   */
  private SuccessfulOverallFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuccessfulOverallFeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SuccessfulOverallFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuccessfulOverallFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
