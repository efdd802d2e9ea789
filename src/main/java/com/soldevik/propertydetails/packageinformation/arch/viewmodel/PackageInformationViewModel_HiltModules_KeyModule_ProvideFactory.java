/*
 * Exposes KeyModule's provide method as a Dagger Factory of Boolean. get boxes the result of the
 * static provide, which forwards to KeyModule.provide and so always yields true. create returns
 * one shared instance held in a nested holder class.
 */
package com.soldevik.propertydetails.packageinformation.arch.viewmodel;

import dagger.internal.Factory;

public final class PackageInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackageInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackageInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PackageInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackageInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
