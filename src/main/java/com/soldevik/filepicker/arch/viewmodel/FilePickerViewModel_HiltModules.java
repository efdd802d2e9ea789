/*
 * Registers FilePickerViewModel with Hilt's view model map in two halves. BindsModule maps its
 * class key to the view model instance, and KeyModule adds the same key to Hilt's key set with a
 * true marker.
 */
package com.soldevik.filepicker.arch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FilePickerViewModel_HiltModules {
  private FilePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructors keep these holders from being instantiated; Dagger reads only their
     * annotated methods.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilePickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FilePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilePickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
