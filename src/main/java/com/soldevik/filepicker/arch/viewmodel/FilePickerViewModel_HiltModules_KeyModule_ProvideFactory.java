/*
 * Supplies KeyModule's constant true as a Factory, through one shared, lazily created instance.
 */
package com.soldevik.filepicker.arch.viewmodel;

import dagger.internal.Factory;

public final class FilePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilePickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create call, so the single instance is built lazily and
   * only once, with class initialisation handling concurrent callers.
   */
  private static final class InstanceHolder {
    private static final FilePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
