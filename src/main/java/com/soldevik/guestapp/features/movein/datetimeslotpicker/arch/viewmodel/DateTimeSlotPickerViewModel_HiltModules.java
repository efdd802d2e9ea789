/*
 * Registers DateTimeSlotPickerViewModel with Hilt's view model machinery through two Dagger
 * modules. BindsModule puts the view model into the map Hilt uses to create view models. KeyModule
 * puts its class key into the key set Hilt checks to see which classes it manages.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules for {@link DateTimeSlotPickerViewModel}.
 */
public final class DateTimeSlotPickerViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation because the class only groups the two modules.
   */
  private DateTimeSlotPickerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DateTimeSlotPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DateTimeSlotPickerViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this entry in the key set matters, and the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DateTimeSlotPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
