/*
 * Registers SecurityDepositInstructionsViewModel in Hilt's view model maps through two Dagger
 * modules. BindsModule maps the view model's class key to its instance binding, and KeyModule adds
 * the same class key to the key set.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityDepositInstructionsViewModel_HiltModules {
  private SecurityDepositInstructionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecurityDepositInstructionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecurityDepositInstructionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always the constant true; the entry's class key is what carries the
     * information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecurityDepositInstructionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
