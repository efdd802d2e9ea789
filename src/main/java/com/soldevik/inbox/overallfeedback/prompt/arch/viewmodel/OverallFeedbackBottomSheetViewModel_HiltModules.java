/*
 * Registers OverallFeedbackBottomSheetViewModel with Hilt's view model map through two Dagger
 * modules. One binds the class to ViewModel under its class key, and the other adds that same key
 * to the map's key set.
 */
package com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class OverallFeedbackBottomSheetViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated; it only nests the two
   * modules.
   */
  private OverallFeedbackBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OverallFeedbackBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OverallFeedbackBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverallFeedbackBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is a fixed true for this class key.
      return true;
    }
  }
}
