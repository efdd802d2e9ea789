/*
 * Registers CategoriesRatingViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the view model's class to the view model, typed as ViewModel. KeyModule adds
 * the same class key with the value true to the key set.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class CategoriesRatingViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated and only the nested modules are
   * used.
   */
  private CategoriesRatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategoriesRatingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategoriesRatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategoriesRatingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
