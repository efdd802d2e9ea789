/*
 * Registers SelfExtensionCalendarViewModel with Hilt's view model maps through two modules.
 * BindsModule maps the class key to the view model instance, and KeyModule puts the same key into
 * the key set.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SelfExtensionCalendarViewModel_HiltModules {
  private SelfExtensionCalendarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfExtensionCalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfExtensionCalendarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfExtensionCalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; what counts is that the key is present in the set.
      return true;
    }
  }
}
