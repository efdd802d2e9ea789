/*
 * Registers PackageInformationViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model, typed as ViewModel, into a map keyed by its class. KeyModule
 * adds the same class key to a separate key-set map.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PackageInformationViewModel_HiltModules {
  private PackageInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PackageInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PackageInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PackageInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present; the class key carries the information.
      return true;
    }
  }
}
