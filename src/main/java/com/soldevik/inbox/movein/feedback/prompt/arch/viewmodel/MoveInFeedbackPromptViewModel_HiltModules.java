/*
 * Declares two Dagger modules for MoveInFeedbackPromptViewModel. KeyModule adds its class to
 * Hilt's view-model key set, and BindsModule puts the view model, as a ViewModel, into the
 * class-keyed view-model map. Both use LazyClassKey, and the private constructors keep the holder
 * and both modules from being instantiated.
 */
package com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MoveInFeedbackPromptViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MoveInFeedbackPromptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MoveInFeedbackPromptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveInFeedbackPromptViewModel vm);

    private BindsModule() {
    }
  }

  private MoveInFeedbackPromptViewModel_HiltModules() {
  }
}
