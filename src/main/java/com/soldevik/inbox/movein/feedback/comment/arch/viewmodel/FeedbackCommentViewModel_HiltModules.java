/*
 * Declares two Dagger modules for FeedbackCommentViewModel. KeyModule adds its class to Hilt's
 * view-model key set, and BindsModule puts the view model, as a ViewModel, into the class-keyed
 * view-model map. Both use LazyClassKey, and the private constructors keep the holder and both
 * modules from being instantiated.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackCommentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FeedbackCommentViewModel.class)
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
    @LazyClassKey(FeedbackCommentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackCommentViewModel vm);

    private BindsModule() {
    }
  }

  private FeedbackCommentViewModel_HiltModules() {
  }
}
