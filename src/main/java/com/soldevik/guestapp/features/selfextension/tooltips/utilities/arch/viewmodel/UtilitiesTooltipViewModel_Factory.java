/*
 * Supplies UtilitiesTooltipViewModel to Dagger through one shared factory, and each get call
 * builds a new view model that takes no dependencies.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel;

import dagger.internal.Factory;

public final class UtilitiesTooltipViewModel_Factory implements Factory<UtilitiesTooltipViewModel> {
  @Override
  public UtilitiesTooltipViewModel get() {
    return newInstance();
  }

  public static UtilitiesTooltipViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UtilitiesTooltipViewModel newInstance() {
    return new UtilitiesTooltipViewModel();
  }

  /**
   * The nested holder class puts off creating the shared factory until create first reads
   * INSTANCE, which relies on JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final UtilitiesTooltipViewModel_Factory INSTANCE = new UtilitiesTooltipViewModel_Factory();
  }
}
